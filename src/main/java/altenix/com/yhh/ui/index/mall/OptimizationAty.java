/*
 * Keeps one selected kind id and one page counter, shared by the title row, the pull-to-refresh
 * gesture and the load-more callback. Opening the screen, tapping a title and pulling to refresh
 * all go through getData, which re-reads the kinds, reselects the title matching id and replaces
 * the goods with page 1. Load-more calls getDataLoadMore, which appends the next page for the same
 * id. Both requests post to one endpoint and differ in the page they send and in whether they
 * replace or append.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.OptimizationTitleAdapter;
import altenix.com.yhh.adapter.ShopAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.Optimization;
import altenix.com.yhh.bean.ShopAllGoods;

/**
 * Optimization page: a row of optimization kinds (logo and title) and the goods of the chosen kind
 * in a two-column grid with paged loading. Started by JumpUtils, with the kind's id as "id" when
 * the link names one; otherwise the first kind is shown.
 */
public class OptimizationAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OptimizationTitleAdapter mTitleAdapter;
    /**
     * Starts empty for the adapter and is replaced by the server's list on each successful
     * getData.
     */
    private List<Optimization.OptimizationBeanX> mTitleList;
    private ShopAdapter mAdapter;
    /**
     * Also replaced on each fresh load; load-more adds its items through the adapter, not through
     * this field.
     */
    private List<ShopAllGoods> mList;
    /**
     * The last parsed getData response, holding the kinds and the page-1 goods.
     */
    private Optimization mOptimization;
    /**
     * Id of the selected kind. Empty means none has been chosen yet, and getData then takes the
     * first kind's id.
     */
    private String id = "";
    /**
     * The last page shown; a fresh load resets it to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.optimization_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "优选");
        if (getIntent().getExtras() != null) {
            // getStringExtra returns null when extras exist without an "id" key; getData treats
            // null the same as empty and picks the first kind.
            id = getIntent().getStringExtra("id");
        }

        mTitleList = new ArrayList<>();
        recyclerTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTitleAdapter = new OptimizationTitleAdapter(R.layout.item_optimization_title, mTitleList);
        recyclerTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Optimization.OptimizationBeanX item = (Optimization.OptimizationBeanX) adapter.getItem(position);
                // The highlight moves to the tapped title at once, before the request returns;
                // getData sets it again by matching id.
                mTitleAdapter.setMposition(position);
                mTitleAdapter.notifyDataSetChanged();
                // Setting the new id before getData makes page 1 of the tapped kind replace the
                // current goods.
                id = item.getId();
                showLoadingDialog();
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header closes 2000 ms later on its own, whether or not getData has finished.
            refreshLayout.finishRefresh(2000);
            getData();
        });
        mList = new ArrayList<>();
        // The "1" given here is also stamped on every goods item as its type by both loaders.
        mAdapter = new ShopAdapter(mList, "1");
        // Two columns, filled row by row, so the 5th item starts row 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        // Fires when the grid nears its end; each fresh getData turns load-more back on.
        mAdapter.setOnLoadMoreListener(() -> getDataLoadMore());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopAllGoods item = (ShopAllGoods) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", item.getGid());
                // Opens the goods detail screen with the item's gid as its only extra.
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
        // Inflated without a parent; the adapter shows it while the goods list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void requestData() {
        // The first load when the screen opens; every getData callback hides this dialog.
        showLoadingDialog();
        getData();
    }

    /**
     * Loads the kinds and page 1 of the chosen kind's goods. With no id yet, the first kind is
     * taken; its title is then highlighted.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/optimization")
                .param("id", id)
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Resetting page makes the next load-more ask for page 2. For example, after a
                    // refresh from page 4 the counter drops back to 1.
                    page = 1;
                    mOptimization = AppJsonUtil.getObject(s, Optimization.class);
                    mTitleList = mOptimization.getOptimization();
                    // Applies only when no id was given or chosen yet; an empty kinds list leaves
                    // id empty.
                    if ((id == null || id.isEmpty()) && mTitleList.size() > 0) {
                        id = mTitleList.get(0).getId();
                    }
                    // Every matching index sets the highlight, so with duplicate ids the last one
                    // wins; if none match, the previous highlight stays.
                    for (int i = 0; i < mTitleList.size(); i++) {
                        if (mTitleList.get(i).getId().equals(id)) {
                            mTitleAdapter.setMposition(i);
                        }
                    }
                    mTitleAdapter.setNewData(mTitleList);

                    mList = mOptimization.getGoods();
                    for (ShopAllGoods goods : mList) {
                        goods.setType("1");
                    }
                    mAdapter.setNewData(mList);
                    // Turns paging back on if an earlier empty page ended it with loadMoreEnd.
                    mAdapter.setEnableLoadMore(true);
                })
                .failed(s -> {
                    // On a failed reply the content page stays and the previous lists remain
                    // shown.
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    // Only the error callback switches to the error page.
                    showErrorPage();
                })
                .build()
                .post();
    }

    private void getDataLoadMore() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/optimization")
                .param("id", id)
                .param("page", (page + 1) + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Only the "goods" array is read here; the kinds in the same reply are
                    // ignored, so the title row does not change.
                    List<ShopAllGoods> list = AppJsonUtil.getArrayList(s, "goods", ShopAllGoods.class);
                    for (ShopAllGoods goods : list) {
                        goods.setType("1");
                    }
                    // An empty page ends paging; page advances only on a non-empty one.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // page is not advanced, so the next attempt asks for the same page again.
                    mAdapter.loadMoreFail();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }
}
