/*
 * Builds a screen with a horizontal row of category labels above a two-column grid of content
 * cells, all filled from fixed lists in initData. Tapping any grid cell opens StayShopAty with no
 * extra data, whichever cell was tapped. requestData does no loading.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralTypeAdapter;
import altenix.com.yhh.adapter.RuralTypeContentAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;

public class RuralTypeContentAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_arrow_bot)
    ImageView tvArrowBot;
    @BindView(R.id.v_line_white)
    View vLineWhite;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_type_content)
    RecyclerView recyclerTypeContent;

    private RuralTypeAdapter mRuralTypeAdapter;
    private RuralTypeContentAdapter mRuralTypeContentAdapter;

    private List<String> mRuralTypeList;
    private List<String> mRuralTypeContentList;

    @Override
    public void initData() {
        // Five fixed labels feed the horizontal category row, and RuralTypeAdapter draws one item
        // per string.
        mRuralTypeList = new ArrayList<>();
        mRuralTypeList.add("推荐");
        mRuralTypeList.add("亲子游");
        mRuralTypeList.add("婚礼派对");
        mRuralTypeList.add("周年庆");
        mRuralTypeList.add("下午茶");

        mRuralTypeAdapter = new RuralTypeAdapter(R.layout.item_rural_type, mRuralTypeList);
        // A HORIZONTAL layout with reverseLayout false lays the labels out left to right in list
        // order.
        recyclerType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerType.setAdapter(mRuralTypeAdapter);

        // Five empty strings give the grid five cells, which makes three rows of two columns with
        // the last row holding one cell.
        mRuralTypeContentList = new ArrayList<>();
        mRuralTypeContentList.add("");
        mRuralTypeContentList.add("");
        mRuralTypeContentList.add("");
        mRuralTypeContentList.add("");
        mRuralTypeContentList.add("");

        mRuralTypeContentAdapter = new RuralTypeContentAdapter(R.layout.item_rural_content, mRuralTypeContentList);
        recyclerTypeContent.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerTypeContent.setAdapter(mRuralTypeContentAdapter);

        // position is not used, so every cell leads to the same screen.
        mRuralTypeContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(StayShopAty.class,null);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.rural_type_content_aty;
    }

    @Override
    public void requestData() {

    }
}
