/*
 * Shows the user's coupons under two tabs, with pull-to-refresh and paged load-more. The first
 * request, a tab switch and a pull all call getData, which fetches page 1 of home/users/myCoupon
 * for the current type and replaces the adapter's rows. The adapter's load-more callback calls
 * getDataLoadMore, which asks for page + 1 and appends. type, page and loadGeneration are shared
 * by both requests, and loadGeneration lets a page-1 reload cancel the effect of any load-more
 * still in flight.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MyCouponAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MyCouponBean;

public class MyCouponAcy extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Coupon category sent as the "type" parameter: "1" for the first tab, "2" for the second. It
     * starts at "1" to match the tab selected first.
     */
    private String type = "1";
    /**
     * Last page shown in the list. Load-more requests page + 1 and advances page only when that
     * page is non-empty.
     */
    private int page = 1;
    /**
     * Bumped whenever page 1 is reloaded, so a load-more started before that is dropped.
     */
    private int loadGeneration;

    private List<MyCouponBean> mList;
    private MyCouponAdapter mMyCouponAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_discount_acy;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的优惠券");
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // The spinner is closed after a fixed 2000 ms, whatever the request's outcome.
            refreshLayout1.finishRefresh(2000);
            page = 1;
            getData();

        });

        tabLayout.addTab(tabLayout.newTab().setText("优惠券"));
        tabLayout.addTab(tabLayout.newTab().setText("店铺优惠券"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The type is chosen by comparing the tab's label, so this text must match the
                // label given to addTab.
                if (tab.getText().equals("优惠券")) {
                    type = "1";
                    page = 1;

                } else {
                    type = "2";
                    page = 1;

                }
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mList = new ArrayList<>();
        mMyCouponAdapter = new MyCouponAdapter(R.layout.item_my_discount, mList);
        // The adapter calls this listener when the list is scrolled to its end while load-more is
        // enabled.
        mMyCouponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadMore();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyCouponAdapter);
        // The adapter shows this view whenever it has no rows, for example when a type has no
        // coupons.
        View view = getLayoutInflater().inflate(R.layout.empty_view,null);
        mMyCouponAdapter.setEmptyView(view);

    }

    @Override
    public void requestData() {
        // Only this first load shows the loading dialog; tab switches and pulls call getData
        // without it.
        showLoadingDialog();
        getData();

    }

    private void getDataLoadMore() {
        // Captures the generation at send time. If a tab switch runs getData meanwhile and raises
        // loadGeneration from 3 to 4, this response sees 3 != 4 and is dropped.
        final int gen = loadGeneration;
        RestClient.Builder()
                .context(this)
                .url("home/users/myCoupon")
                .param("type", type)
                .param("page", "" + (page + 1))
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The check comes after the dialog and page-state calls, so a stale response
                    // still updates those but never touches the rows or page.
                    if (gen != loadGeneration) return;
                    mList = AppJsonUtil.getArrayList(s, MyCouponBean.class);
                    // An empty page ends load-more. A non-empty page, for example page 2 arriving
                    // while page = 1, is appended and sets page to 2.
                    if (mList.size()>0){
                        mMyCouponAdapter.addData(mList);
                        page++;
                        mMyCouponAdapter.loadMoreComplete();
                    }else mMyCouponAdapter.loadMoreEnd();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    if (gen == loadGeneration) mMyCouponAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    if (gen == loadGeneration) mMyCouponAdapter.loadMoreFail();
                })
                .build().post();
    }

    private void getData() {
        // Raised before the request is sent, so every load-more issued earlier is invalidated at
        // once.
        loadGeneration++;
        RestClient.Builder()
                .context(this)
                .url("home/users/myCoupon")
                .param("type", type)
                .param("page", "1")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Resetting page makes the next load-more ask for page 2, whatever page the
                    // old list had reached.
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, MyCouponBean.class);
                    mMyCouponAdapter.setNewData(mList);
                    // Turns load-more back on so the new list can page again after an earlier
                    // loadMoreEnd.
                    mMyCouponAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build().post();
    }

}
