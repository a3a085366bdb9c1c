/*
 * Lists a store's new goods in a two-column grid that loads page by page. initData reads the store
 * id and sets up the adapter, its load-more hook, item clicks and an empty view. requestData then
 * loads page 1, and each load-more request asks for the page after the last one loaded. Both
 * requests share the page counter: a first-page reload resets it to 1, and a non-empty later page
 * advances it by one.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ShopAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShopAllGoods;

/**
 * Describe: 新品
 */
public class ShopNewFragment extends BaseFgt {
    @BindView(R.id.refresh_layout)
    RecyclerView refreshLayout;

    private ShopAdapter mAdapter;
    private List<ShopAllGoods> mList;
    /**
     * The highest page number loaded so far. It starts at 1 because getData always requests page
     * 1.
     */
    private int page = 1;
    private String store_id = "";

    @Override
    public void initData() {
        if (getArguments() != null) {
            store_id = getArguments().getString("store_id");
        }
        mList = new ArrayList<>();
        // Every loaded item is also given type "1" below, the same value passed to the adapter
        // here.
        mAdapter = new ShopAdapter(mList, "1");
        refreshLayout.setLayoutManager(new GridLayoutManager(getContext(), 2));
        refreshLayout.setAdapter(mAdapter);
        // Fires when the grid scrolls to its end. getDataLoadMore then reports loadMoreComplete,
        // loadMoreEnd or loadMoreFail to the adapter.
        mAdapter.setOnLoadMoreListener(() -> getDataLoadMore());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopAllGoods item =
                    (ShopAllGoods) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", item.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
        // Inflated without a parent. The adapter shows it while the list is empty, for example
        // when page 1 returns no goods.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder()
                .context(getContext())
                .param("page", "1")
                .url("home/mall/storeNewGoods")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // A fresh first page resets paging, so the next load-more asks for page 2.
                    page = 1;
                    mList.clear();
                    // mList is replaced by the parsed list, which setNewData then gives to the
                    // adapter as its data.
                    mList = AppJsonUtil.getArrayList(s, ShopAllGoods.class);

                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setType("1");
                    }
                    mAdapter.setNewData(mList);
                    mAdapter.setEnableLoadMore(true);

                }).failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).error(e -> {
                    hideLoaingDialog();
                    showErrorPage();

                })
                .build()
                .post();
    }


    private void getDataLoadMore() {
        RestClient.Builder()
                .context(getContext())
                .param("page",  "" + (page + 1))
                .url("home/mall/storeNewGoods")
                .param("store_id", store_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<ShopAllGoods> mLists;
                    mLists = AppJsonUtil.getArrayList(s, ShopAllGoods.class);
                    for (int i = 0; i < mLists.size(); i++) {
                        mLists.get(i).setType("1");
                    }
                    // An empty page marks the end so that the adapter stops asking. A non-empty
                    // page is appended and advances page, for example from 2 to 3.
                    if (mLists.size() > 0) {
                        mAdapter.addData(mLists);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                }).failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Both failure paths report loadMoreFail so the adapter can offer load-more
                    // again. page is unchanged, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                }).error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();

                })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_new_fgt;
    }
}
