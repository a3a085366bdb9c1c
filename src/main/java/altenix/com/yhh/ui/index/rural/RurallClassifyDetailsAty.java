/*
 * Sets up a list screen of six rows under a ScreenMenuLayout filter bar, with all data fixed in
 * initData. Four popup views are built in order: a category list, a district list, a sort list and
 * an inflated filter panel with a four-column tag grid. These are handed to ScreenAdapter together
 * with the four headers, with both lists kept in the same order and length. Tapping any row opens
 * StayShopAty, and requestData does no loading.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RurallClassifyDetailsAdapter;
import altenix.com.yhh.adapter.ScreenAdapter;
import altenix.com.yhh.adapter.TitleAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.view.screen.ScreenMenuLayout;

/**
 * @Descrip 农家分类 详情页
 */
public class RurallClassifyDetailsAty extends BaseAty {
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.tv_arrow_bot)
    ImageView tvArrowBot;
    @BindView(R.id.v_line_white)
    View vLineWhite;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.screen_layout)
    ScreenMenuLayout screenLayout;

    private RurallClassifyDetailsAdapter mAdapter;
    private List<String> mList;
    private ScreenAdapter mScreenAdapter;

    /**
     * There are four entries, one for each popup view added to popupViews below, in the same
     * order.
     */
    private String[] headers = {"景点", "渝北区", "智能排序", "筛选"};
    private List<View> popupViews = new ArrayList<>();


    @Override
    public void initData() {
        // Six empty strings give the list six rows.
        mList = new ArrayList<>();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");

        mAdapter = new RurallClassifyDetailsAdapter(R.layout.item_rural_list, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same shop screen, and the position is not used.
                startActivity(StayShopAty.class, null);
            }
        });

        // The first three popups are built in code with MATCH_PARENT width and WRAP_CONTENT
        // height, so each list is only as tall as its items.
        RecyclerView view = new RecyclerView(this);
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        view.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        list.add("采摘");
        list.add("景点");
        list.add("钓鱼");
        list.add("农家乐");
        list.add("温泉");
        list.add("民宿");
        TitleAdapter adapter = new TitleAdapter(R.layout.item_title, list);
        view.setAdapter(adapter);

        RecyclerView view1 = new RecyclerView(this);
        view1.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        view1.setLayoutManager(new LinearLayoutManager(this));
        List<String> list1 = new ArrayList<>();
        list1.add("全部区域");
        list1.add("江北区");
        list1.add("渝北区");
        list1.add("南岸区");
        list1.add("江津区");
        list1.add("沙坪坝区");
        TitleAdapter adapter1 = new TitleAdapter(R.layout.item_title, list1);
        view1.setAdapter(adapter1);

        RecyclerView view2 = new RecyclerView(this);
        view2.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        view2.setLayoutManager(new LinearLayoutManager(this));
        List<String> list2 = new ArrayList<>();
        list2.add("智能排序");
        list2.add("销量最高");
        list2.add("价格由高到低");
        list2.add("价格由低到高");
        TitleAdapter adapter2 = new TitleAdapter(R.layout.item_title, list2);
        view2.setAdapter(adapter2);

        // The fourth popup is inflated from a layout instead of being built in code. Only its
        // recycler_top grid is filled here, with four tags per row, so the five tags fill one row
        // and spill one tag into a second.
        View view3 = getLayoutInflater().inflate(R.layout.item_rural_screen, null);
        RecyclerView view4 = view3.findViewById(R.id.recycler_top);
        view4.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> list3 = new ArrayList<>();
        list3.add("亲子游");
        list3.add("婚礼");
        list3.add("同学会");
        list3.add("周年庆");
        list3.add("下午茶");
        TitleAdapter adapter3 = new TitleAdapter(R.layout.item_title, list3);
        view4.setAdapter(adapter3);

        // The popups are added in header order, so view, view1, view2 and view3 line up with
        // headers[0] through headers[3].
        popupViews.add(view);
        popupViews.add(view1);
        popupViews.add(view2);
        popupViews.add(view3);

        // Arrays.asList wraps headers as a fixed-size list backed by the array itself.
        mScreenAdapter = new ScreenAdapter(this, Arrays.asList(headers), popupViews);
        screenLayout.setAdapter(mScreenAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rurall_classify_details_aty;
    }

    @Override
    public void requestData() {

    }
}
