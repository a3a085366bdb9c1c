/*
 * Lists payment-card transactions for the intent's "keyword", optionally narrowed to one day
 * chosen in a date picker. getData loads page 1 for the current filters and replaces the rows.
 * getDataLoadMore loads the next page when the list end is reached and appends it. Pull-to-refresh
 * clears the date and reloads. Picking a date reloads with that date, and because the date is kept
 * in time, later pages use the same filter. Tapping a row opens PaycardPayDetailAty with that
 * row's "d_id".
 */
package altenix.com.yhh.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.PayCardDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.PayCardDetails;

/**
 * 支付卡消费明细
 */
public class PayCardDetailsAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<PayCardDetails> mList;
    private PayCardDetailsAdapter mAdapter;

    /**
     * Number of the last page loaded. getData resets it to 1, and getDataLoadMore raises it only
     * on a non-empty reply.
     */
    private int page = 1;
    /**
     * "" means no date filter. Otherwise it holds the picked day formatted as yyyy-MM-dd.
     */
    private String time = "";
    /**
     * Stays "" without extras, and becomes null if extras exist but lack "keyword". The value is
     * sent with every request.
     */
    private String keyword="";

    @Override
    public void initData() {
        if(getIntent().getExtras()!=null){
            keyword=getIntent().getStringExtra("keyword");
        }
        initToolbar(mToolbar, "支付卡消费明细");
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh animation is scheduled to end after 2000 ms, whatever the request's
            // outcome. Clearing time means a refresh drops any date filter.
            refreshLayout.finishRefresh(2000);
            time = "";
            getData(time);
        });
        mList = new ArrayList<>();
        mAdapter = new PayCardDetailsAdapter(R.layout.item_pay_card_consumption_details, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(time);
            }
        });

        // Reaching the list end fetches the next page with the current date and keyword and
        // appends it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataLoadMore(time);
            }
        });

        // Shown by the adapter whenever there are no rows. It is inflated without a parent.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mAdapter.setEmptyView(view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, which matches what is on screen.
                PayCardDetails item = (PayCardDetails) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("d_id", item.getD_id());
                startActivity(PaycardPayDetailAty.class, bundle);

            }
        });

    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData(time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_card_consumption_details_aty;
    }

    @OnClick({R.id.tv_time_screeen})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_time_screeen:
                showTimeDialog();
                break;
        }
    }

    /**
     * Always requests page 1 with the given date and the keyword. On success it resets page,
     * replaces the rows and turns load-more back on. An error shows the error page, while a
     * failure keeps the content page and its old rows.
     */
    private void getData(String time) {
        RestClient.Builder()
                .context(this)
                .url("home/users/myPaymentCardDetail")
                .param("page", "1")
                .param("time", time)
                .param("keyword",keyword)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    mList = AppJsonUtil.getArrayList(s, PayCardDetails.class);
                    mAdapter.setNewData(mList);
                    mAdapter.setEnableLoadMore(true);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();

                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    /**
     * Requests page + 1. For example, with page 1 it asks for 2, and page becomes 2 only if rows
     * come back. An empty reply calls loadMoreEnd. Error or failure calls loadMoreFail and leaves
     * page unchanged, so a retry asks for the same page.
     */
    private void getDataLoadMore(String time) {
        RestClient.Builder()
                .context(this)
                .url("home/users/myPaymentCardDetail")
                .param("page", (page + 1) + "")
                .param("time", time)
                .param("keyword",keyword)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<PayCardDetails> list = AppJsonUtil.getArrayList(s, PayCardDetails.class);
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                        page++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                    mAdapter.loadMoreFail();

                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mAdapter.loadMoreFail();
                })
                .build()
                .post();
    }


    /**
     * The type flags show only the year, month and day wheels, and isCyclic makes each wheel wrap
     * around. Tapping outside does not close the picker. Confirming a date stores it in time and
     * reloads from page 1.
     */
    private void showTimeDialog() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern produces four-digit year, month and day joined by dashes, the form
                // sent as the "time" parameter.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                time = sdf.format(date);
                getData(time);
            }
        });
        TimePickerView view = pickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(14)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.subjectColor))
                .setCancelColor(getResources().getColor(R.color.subjectColor))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        view.show();
    }
}
