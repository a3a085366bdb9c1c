/*
 * Shows a paged list of flash-sale goods: initData wires the toolbar, pull-to-refresh, load-more
 * and item clicks, and requestData shows a loading dialog and fetches page 1 from
 * home/mall/flashSale. getData replaces the list and resets the page counter, while
 * getDataLoadMore appends the next page and advances the counter only when that page returns
 * items. Both convert each item's count_down into an absolute end time before handing the data to
 * the adapter, and tapping an item opens GoodsDetailsAty with its gid.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.GoodsKillAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.GoodsKillBean;

public class GoodsKillAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<GoodsKillBean> mList;
    private GoodsKillAdapter mGoodsKillAdapter;
    /**
     * Last page loaded successfully; the next load-more asks for page + 1, for example page 2
     * right after a refresh.
     */
    private int page = 1;
    /**
     * Guards against overlapping load-more requests: it is set before posting and cleared in each
     * callback, whether success, failed or error.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.goods_kill_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "限时抢购");
        mList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // finishRefresh(2000) closes the refresh header after a fixed two seconds, whenever
            // the request below completes.
            refreshlayout.finishRefresh(2000);
            getData();
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataLoadMore();
                // Runs right after the asynchronous request starts, so the footer finishes before
                // the response arrives; the results are applied later by the callback.
                refreshLayout.finishLoadMore();
            }
        });

        mGoodsKillAdapter = new GoodsKillAdapter(R.layout.item_goods_kill, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(mGoodsKillAdapter);

        mGoodsKillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                GoodsKillBean goodsKillBean = (GoodsKillBean) adapter.getItem(i);

                Bundle bundle = new Bundle();
                // The gid string is the only value passed to the details screen.
                bundle.putString("gid", goodsKillBean.getGid());

                startActivity(GoodsDetailsAty.class, bundle);

            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {

        RestClient
                .Builder()
                .context(this)
                .param("page", "1")
                .url("home/mall/flashSale")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // A refresh always restarts paging, so the next load-more requests page 2.
                    page = 1;
                    // Empties the list the adapter currently holds before the reference is
                    // replaced by the parsed list.
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, GoodsKillBean.class);
                    // count_down arrives in seconds; keep an absolute end time and the duration in ms
                    for (GoodsKillBean bean : mList) {
                        // For count_down "90": end_time becomes now + 90000 and count_down becomes
                        // "90000"; a non-numeric value makes parseLong throw inside this callback.
                        bean.setEnd_time(Long.parseLong(bean.getCount_down()) * 1000L + System.currentTimeMillis());
                        bean.setCount_down("" + Long.parseLong(bean.getCount_down()) * 1000L);
                    }
                    mGoodsKillAdapter.setNewData(mList);
                    // Re-enables load-more and clears the no-more-data state that an earlier empty
                    // page may have set.
                    mGoodsKillAdapter.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                }).failed(s -> {
            hideLoaingDialog();
            showContentPage();
        }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).build().post();
    }

    private void getDataLoadMore() {
        if (loadingMore)
            return;
        loadingMore = true;

        RestClient
                .Builder()
                .context(this)
                .param("page", "" + (page + 1))
                .url("home/mall/flashSale")
                .success(s -> {
                    loadingMore = false;
                    hideLoaingDialog();
                    showContentPage();

                    List<GoodsKillBean> list = AppJsonUtil.getArrayList(s, GoodsKillBean.class);
                    for (GoodsKillBean bean : list) {
                        bean.setEnd_time(Long.parseLong(bean.getCount_down()) * 1000L + System.currentTimeMillis());
                        bean.setCount_down("" + Long.parseLong(bean.getCount_down()) * 1000L);
                    }
                    // An empty page marks the end: page stays unchanged and the refresh layout
                    // stops offering load-more until the next refresh.
                    if (list.size() > 0) {
                        mGoodsKillAdapter.addData(list);
                        page++;
                        mGoodsKillAdapter.loadMoreComplete();
                    } else {
                        mGoodsKillAdapter.loadMoreEnd();
                        refreshLayout.setNoMoreData(true);
                    }

                }).failed(s -> {
            loadingMore = false;
            hideLoaingDialog();
            showContentPage();
        }).error(e -> {
            loadingMore = false;
            hideLoaingDialog();
            showErrorPage();
        }).build().post();
    }
}
