/*
 * Shows new-arrival goods from "home/mall/newGoodsRecommend" in a two-column grid that pages as
 * the user scrolls. getData loads page 1 and replaces the list; the first load and pull-to-refresh
 * both use it. getDataLoadMore asks for page+1 and appends the result. The page counter is the
 * state these two share: a refresh resets it to 1, and a load-more advances it only after a
 * non-empty page arrives. Tapping an item opens GoodsDetailsAty with that item's gid.
 */
package altenix.com.yhh.ui.index.mall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.NewArrivalsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallBean;

public class NewArrivalsAty extends BaseAty{
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private NewArrivalsAdapter mAdapter;
    /**
     * Replaced by a new list on each refresh. setNewData hands the same list to the adapter, so
     * the field and the adapter share it.
     */
    private List<MallBean.NewGoodsBean> mList;
    /**
     * The last page shown. It is 1 after a refresh, and load-more asks for the next one.
     */
    private int page = 1;

    @Override
    public void initData() {
        initToolbar(mToolbar, "新品推荐");

        mList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 2000 ms whatever the request's outcome.
            refreshLayout.finishRefresh(2000);
            getData();
        });
        mAdapter = new NewArrivalsAdapter(R.layout.item_new_arrivals, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        // The adapter calls this when the grid is scrolled to its end and load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadMore();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a NewGoodsBean.
                MallBean.NewGoodsBean item = (MallBean.NewGoodsBean) adapter.getItem(position);
                Bundle args = new Bundle();
                args.putString("gid", item.getGid());
                startActivity(GoodsDetailsAty.class, args);
            }
        });
        // Inflated without a parent. The adapter shows it while the list is empty.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_arrivals_aty;
    }


    private void getData() {
        RestClient.Builder()
                .context(this)
                .param("page", "1")
                .url("home/mall/newGoodsRecommend")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Reset so the next load-more requests page 2.
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, MallBean.NewGoodsBean.class);
                    mAdapter.setNewData(mList);
                    // Turns load-more back on so scrolling can fetch again after an earlier
                    // loadMoreEnd.
                    mAdapter.setEnableLoadMore(true);
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();
    }

    private void getDataLoadMore() {
        RestClient.Builder()
                .context(this)
                .param("page", (page + 1) + "")
                .url("home/mall/newGoodsRecommend")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MallBean.NewGoodsBean> list = AppJsonUtil.getArrayList(s, MallBean.NewGoodsBean.class);
                    // An empty page means there is nothing more, so loading ends and page stays
                    // the same.
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        // Advanced only after data is appended, so a failed request retries the
                        // same page number.
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Lets the adapter offer a retry. page is unchanged.
                    mAdapter.loadMoreFail();
                })
                .error(e -> {
                    hideLoaingDialog();
                    // A network error shows the error page as well as marking the load-more as
                    // failed.
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }
}
