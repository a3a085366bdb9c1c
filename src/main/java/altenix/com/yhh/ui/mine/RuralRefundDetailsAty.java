/*
 * Shows the refund progress for the order whose id comes in the "oid" intent extra. initData sets
 * up an empty list with a TimeItemGDecoration, and requestData posts the id to
 * home/country/refundDetail. On success the process steps replace the adapter data, and the refund
 * amount, reason and refund way are written into their text views with their labels.
 */
package altenix.com.yhh.ui.mine;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralRefundDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralRefundDetails;
import altenix.com.yhh.view.TimeItemGDecoration;

public class RuralRefundDetailsAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    private RuralRefundDetails mRuralRefundDetails;
    private RuralRefundDetailsAdapter mAdapter;
    private List<RuralRefundDetails.ProcessBean> mList;
    /**
     * Empty unless the intent has extras; then it holds the "oid" extra, which is null if that key
     * is absent.
     */
    private String oid = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "退款详情");

        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
        }

        mList = new ArrayList<>();
        mAdapter = new RuralRefundDetailsAdapter(R.layout.item_rural_refund_details, mList);

        // The decoration is attached once here and applies to whatever steps setNewData supplies
        // later.
        recyclerView.addItemDecoration(new TimeItemGDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    private void getData() {
        RestClient.Builder().context(this).url("home/country/refundDetail").param("oid", oid)
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The whole reply is kept in a field, but only the process list and three text
                    // values are shown.
                    mRuralRefundDetails = AppJsonUtil.getObject(result, RuralRefundDetails.class);
                    mAdapter.setNewData(mRuralRefundDetails.getProcess());
                    tvPrice.setText("退款金额：" + mRuralRefundDetails.getRefund_money() + "元");
                    tvRefundReason.setText("退款原因" + mRuralRefundDetails.getRefund_reason());
                    tvAccount.setText("退款方式：" + mRuralRefundDetails.getRefund_way());

                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(result -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();

    }

    @Override
    public int getLayoutId() {
        return R.layout.rural_refund_details_aty;
    }
}
