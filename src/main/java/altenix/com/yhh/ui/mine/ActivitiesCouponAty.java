/*
 * Lists the user's activity coupons from "home/users/myActivityCoupon" with paging and
 * pull-to-refresh. requestData and a refresh both call getData, which loads page 1 and replaces
 * the list. The adapter's load-more callback calls getDataLoadMore, which appends page+1. The
 * shared page field records the last page loaded. Tapping an item opens ActivitiesCouponDetailsAty
 * with the coupon id, and tapping a child view inside an item opens the coupon's coordinates in
 * the AMap client.
 */
package altenix.com.yhh.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
import altenix.com.yhh.adapter.ActivitiesCouponAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ActivitiesCouponBean;

public class ActivitiesCouponAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<ActivitiesCouponBean> mList;
    private ActivitiesCouponAdapter mActivitiesCouponAdapter;
    /**
     * The number of the last page loaded. It is reset to 1 on refresh and by getData, and raised
     * only when a later page returns items.
     */
    private int page = 1;

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的活动券");
        mList = new ArrayList<>();
        ActivitiesCouponAty aty = this;
        // finishRefresh(2000) closes the refresh indicator after a 2000 ms delay, whether or not
        // the request has finished. The list is cleared and the adapter notified first, so old
        // items vanish before page 1 is fetched again.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshLayout1.finishRefresh(2000);
            aty.mList.clear();
            aty.mActivitiesCouponAdapter.notifyDataSetChanged();
            aty.page = 1;
            aty.getData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mActivitiesCouponAdapter = new ActivitiesCouponAdapter(R.layout.item_activities_coupon, mList);
        recyclerView.setAdapter(mActivitiesCouponAdapter);
        // The coupon id is passed as the "id" extra, which ActivitiesCouponDetailsAty reads in
        // initData and sends to the server as "aid".
        mActivitiesCouponAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // 跳转详情
            ActivitiesCouponBean bean = (ActivitiesCouponBean) adapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            aty.startActivity(ActivitiesCouponDetailsAty.class, bundle);
        });
        mActivitiesCouponAdapter.setOnLoadMoreListener(() -> aty.getDataLoadMore());

        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mActivitiesCouponAdapter.setEmptyView(view);

        // Any child click inside an item passes that coupon's offline_lat and offline_lng on to
        // invokingGD.
        mActivitiesCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivitiesCouponBean bean = (ActivitiesCouponBean) adapter.getItem(position);
                invokingGD(bean.getOffline_lat(), bean.getOffline_lng());
            }
        });
    }

    /**
     * 调用高德地图客户端查看该坐标位置
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void invokingGD(String lat, String lon) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("androidamap://navi?sourceApplication=愉哈哈&lat=&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        intent.setData(android.net.Uri.parse("androidamap://viewReGeo?sourceApplication=softname&lat=" + lat + "&lon=" + lon + "&dev=1"));
        // When no AMap client can take the intent, a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void requestData() {
        // The loading dialog shown here is hidden by whichever callback of getData runs.
        showLoadingDialog();
        getData();
    }


    private void getDataLoadMore() {
        ActivitiesCouponAty aty = this;
        // For example, with page at 2 this asks for "3". page becomes 3 only if the response holds
        // at least one coupon.
        RestClient.Builder().context(this).url("home/users/myActivityCoupon").param("page", "" + (aty.page + 1))
                .success(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                    // Unlike the message list, the coupon array is parsed from the response
                    // without a key name.
                    List<ActivitiesCouponBean> list = AppJsonUtil.getArrayList(s, ActivitiesCouponBean.class);
                    if (list.size() > 0) {
                        aty.mActivitiesCouponAdapter.addData(list);
                        aty.page++;
                        aty.mActivitiesCouponAdapter.loadMoreComplete();
                    } else {
                        // An empty page stops further load-more calls until getData re-enables
                        // them. A failure leaves page as it is, so the same page is retried.
                        aty.mActivitiesCouponAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    aty.hideLoaingDialog();
                    aty.showErrorPage();
                    aty.mActivitiesCouponAdapter.loadMoreFail();
                })
                .failed(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                    aty.mActivitiesCouponAdapter.loadMoreFail();
                })
                .build()
                .post();

    }

    private void getData() {
        ActivitiesCouponAty aty = this;
        RestClient.Builder().context(this).url("home/users/myActivityCoupon").param("page", "1")
                .success(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                    aty.page = 1;
                    aty.mList.clear();
                    // mList is swapped for the parsed list and given to the adapter. From then on
                    // the refresh listener's clear acts on this new list.
                    aty.mList = AppJsonUtil.getArrayList(s, ActivitiesCouponBean.class);
                    aty.mActivitiesCouponAdapter.setNewData(aty.mList);
                    aty.mActivitiesCouponAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    aty.hideLoaingDialog();
                    aty.showErrorPage();
                })
                .failed(s -> {
                    aty.hideLoaingDialog();
                    aty.showContentPage();
                })
                .build()
                .post();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activities_coupon_aty;
    }
}
