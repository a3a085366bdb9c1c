/*
 * Shows a paged list of tasting activities from the activityList endpoint and opens the detail
 * screen for a tapped item. initData builds the adapter over an empty list before requestData
 * runs. getData loads page 1 and replaces the adapter's data. The adapter's load-more callback
 * then drives getDataLodeMore, which asks for the page after the last one loaded. The page field
 * is shared by both requests and holds the number of the last page that returned items.
 */
package altenix.com.yhh.ui.index.judge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.JudgeAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.JudgeBean;

public class JudgeAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private JudgeAdapter mAdapter;
    private List<JudgeBean> mList;
    
    /**
     * Last page whose items are in the list: reset to 1 by each first-page load and raised only
     * after a load-more that returned items.
     */
    private int page = 1;
    
    
    @Override
    public void initData() {
        initToolbar(mToolbar, "品鉴活动");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new JudgeAdapter(R.layout.item_judge, mList);
        recyclerView.setAdapter(mAdapter);
        // Only the clicked item's a_id is passed on, under the same key that JudgeDetailsAty
        // reads.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            JudgeBean item = (JudgeBean) adapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putString("a_id" , item.getA_id());
            startActivity(JudgeDetailsAty.class , bundle);
        });
        
        
        mAdapter.setOnLoadMoreListener(() -> getDataLodeMore());
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }
    
    
    
    private void getDataLodeMore() {
        RestClient.Builder().context(this)
                .url("home/activity_tasting/activityList")
                .param("page", page + 1 + "")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<JudgeBean> judgeBeans = AppJsonUtil.getArrayList(s, JudgeBean.class);
                    if (judgeBeans.size() > 0) {
                        mAdapter.addData(judgeBeans);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    // The error callback switches to the error page as well as marking the
                    // load-more row failed; the failed callback below keeps the content page.
                    showErrorPage();
                    mAdapter.loadMoreFail();
                })
                .failed(s -> {
                            hideLoaingDialog();
                            showContentPage();
                            mAdapter.loadMoreFail();
                        }
                )
                .build()
                .post();
    }

    private void getData() {
        RestClient.Builder().context(this)
                .url("home/activity_tasting/activityList")
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page=1;
                    mList.clear();
                    // The parsed list replaces mList and is handed to the adapter, so later
                    // addData calls append to this new list.
                    mList = AppJsonUtil.getArrayList(s, JudgeBean.class);
                    mAdapter.setNewData(mList);
                    // Load-more is switched on again after each first-page load, so a refreshed
                    // list can page forward.
                    mAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                            hideLoaingDialog();
                            showContentPage();
                        }
                )
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_judge_aty;
    }
}
