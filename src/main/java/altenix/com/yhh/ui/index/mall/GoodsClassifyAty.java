/*
 * Two-pane goods category browser. The left list shows first-level categories, and the right
 * three-column grid shows second-level groups, each a full-width title row followed by its
 * sub-category tiles. The first load posts an empty one_id. Tapping a left entry marks it selected
 * and reloads with its cid, and each response replaces both panes. Tapping a grid row opens the
 * goods list screen with that row's cid and title, and tapping the search box opens the search
 * screen.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.GoodsListAdapter;
import altenix.com.yhh.adapter.GoodsTypeAdapter;
import altenix.com.yhh.adapter.MultipleItem;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ConcreteClassify;
import altenix.com.yhh.bean.GoodsClassify;
import altenix.com.yhh.ui.mine.SearchAty;

/**
 * 商品分类
 */
public class GoodsClassifyAty extends BaseAty {

    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    private GoodsTypeAdapter mGoodsTypeAdapter;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * Last parsed category response; both panes are rebuilt from it on each successful load.
     */
    private ConcreteClassify mConcreteClassify;

    private List<ConcreteClassify.CategoryOneBean> mTypeList;
    /**
     * Flattened grid rows, mixing title rows of type 1 and tile rows of type 2; rebuilt in place
     * by dataFormat.
     */
    private List<MultipleItem> mContentList;

    private GoodsClassify mGoodsClassify;
    @Override
    public void initData() {
        mTypeList = new ArrayList<>();
        recyclerTitle.setLayoutManager(new LinearLayoutManager(this));
        mGoodsTypeAdapter = new GoodsTypeAdapter(R.layout.item_goods_title, mTypeList);
        // Index 0 is marked as selected before any data arrives.
        mGoodsTypeAdapter.setmPosition(0);
        recyclerTitle.setAdapter(mGoodsTypeAdapter);
        mGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConcreteClassify.CategoryOneBean bean = (ConcreteClassify.CategoryOneBean) adapter.getItem(position);

                // The selection is stored in the adapter and the whole list redrawn, so the
                // earlier highlight is cleared as well.
                mGoodsTypeAdapter.setmPosition(position);
                mGoodsTypeAdapter.notifyDataSetChanged();

                showLoadingDialog();
                getData(bean.getCid());

            }
        });


        mContentList = new ArrayList<>();
        mGoodsListAdapter = new GoodsListAdapter(mContentList);
        recyclerContent.setAdapter(mGoodsListAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // With 3 columns a type-1 title takes all 3 spans and a tile takes 1, so a group with 4
        // sub-categories fills a title row, then a row of 3 tiles, then a row of 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // title rows span the whole grid
                return mGoodsListAdapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        recyclerContent.setLayoutManager(manager);
        mGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title and tile rows are both GoodsClassify with a cid and title, so tapping a
                // group title also opens the goods list, with that group's cid.
                GoodsClassify bean = (GoodsClassify) adapter.getItem(position);
                // The bundle carries the cid, the title and a type of "1" for GoodsListAty.
                Bundle bundle1 = new Bundle();
                bundle1.putString("cid", bean.getCid());
                bundle1.putString("title", bean.getTitle());
                bundle1.putString("type","1");
                startActivity(GoodsListAty.class, bundle1);


            }
        });


    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard of the window the given view is attached to; flag 0 requests no
        // special behaviour.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        // The initial request sends an empty one_id.
        getData("");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.et_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A tap on the search box opens SearchAty with type and mallType both "1".
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("mallType","1");
                startActivity(SearchAty.class,bundle);
                break;
        }
    }

    /**
     * Each callback closes the loading dialog that the caller opened before this request.
     */
    private void getData(String oneId) {
        RestClient.Builder()
                .context(this)
                .url("home/mall/category")
                .param("one_id", oneId)
                .success(object -> {
                    hideLoaingDialog();
                    showContentPage();

                    // One response carries both category levels, so a single request refreshes
                    // both panes.
                    mConcreteClassify = AppJsonUtil.getObject(object, ConcreteClassify.class);

                    mTypeList.clear();
                    // After this, mTypeList is the response's list, and that list is handed to the
                    // left adapter.
                    mTypeList = mConcreteClassify.getCategory_one();
                    mGoodsTypeAdapter.setNewData(mTypeList);

                    mGoodsListAdapter.setNewData(dataFormat(mConcreteClassify.getCategory_two()));

                }).error(exception -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(msg -> {
            hideLoaingDialog();
            showContentPage();
        })
                .build()
                .post();
    }

    /**
     * For each group, adds one type-1 title row with its cid and title, then one type-2 row per
     * sub-category with cid, title and image; groups with 2 and 3 sub-categories give 7 rows:
     * title, 2 tiles, title, 3 tiles.
     */
    private List<MultipleItem> dataFormat(List<ConcreteClassify.CategoryTwoBean> list) {
        // The same mContentList is cleared, filled and returned, so the grid adapter gets the list
        // object it was built with.
        mContentList.clear();
        for (int i = 0; i < list.size(); i++) {
            GoodsClassify title = new GoodsClassify(1);
            title.setCid(list.get(i).getCid());
            title.setTitle(list.get(i).getTitle());
            mContentList.add(title);

            for (ConcreteClassify.CategoryTwoBean.CategoryBean bean : list.get(i).getCategory()) {
                GoodsClassify content = new GoodsClassify(2);
                content.setCid(bean.getCid());
                content.setTitle(bean.getTitle());
                content.setImage(bean.getImage());
                mContentList.add(content);
            }
        }
        return mContentList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_classify_aty;
    }

}
