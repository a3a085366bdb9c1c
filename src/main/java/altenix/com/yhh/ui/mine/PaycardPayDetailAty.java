/*
 * Shows one pay-card payment: its pay number, its time, the orders it paid and the cards it
 * charged. initData reads the id from the intent and sets up both lists with empty adapters, so
 * that requestData's reply can fill them. The reply is parsed once into mInfo. Its type sets the
 * order adapter's express flag, its order list feeds recyclerOrder and its card list feeds
 * recyclerPaycard. An error shows the error page; a failed reply keeps the content page.
 */
package altenix.com.yhh.ui.mine;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.PaycardPayDetailAdapter;
import altenix.com.yhh.adapter.PaycardPayPaycardAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.PayCardPayDetailInfo;

/**
 * 支付详情: one pay-card payment, opened from PayCardDetailsAty with its "d_id". Shows the orders
 * the payment covered and the cards it used.
 */
public class PaycardPayDetailAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.recycler_paycard)
    RecyclerView recyclerPaycard;

    /**
     * Empty until the intent supplies it; getStringExtra yields null if extras exist without this
     * key.
     */
    private String d_id = "";
    /**
     * Set only by a successful reply and read within that same callback.
     */
    private PayCardPayDetailInfo mInfo;
    private PaycardPayDetailAdapter mOrderAdapter;
    private PaycardPayPaycardAdapter mPaycardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.paycard_pay_detail_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "支付详情");
        if (getIntent().getExtras() != null) {
            d_id = getIntent().getStringExtra("d_id");
        }
        // Both adapters start on empty lists so the RecyclerViews have adapters before the reply
        // arrives; setNewData later swaps in the server lists.
        mOrderAdapter = new PaycardPayDetailAdapter(R.layout.item_paycard_pay_detail, new ArrayList<>());
        recyclerOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrder.setAdapter(mOrderAdapter);
        mPaycardAdapter = new PaycardPayPaycardAdapter(R.layout.item_paycard_pay_paycard, new ArrayList<>());
        recyclerPaycard.setLayoutManager(new LinearLayoutManager(this));
        recyclerPaycard.setAdapter(mPaycardAdapter);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/paymentCardPayDetail")
                .param("d_id", d_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mInfo = AppJsonUtil.getObject(s, PayCardPayDetailInfo.class);
                    // Labels are prefixed here; for a pay_sn of "P1" the row reads 支付编号：P1.
                    tvPaySn.setText("支付编号：" + mInfo.getPay_sn());
                    tvTime.setText("支付时间：" + mInfo.getCreate_time());
                    // Only mall orders (type "1") carry postage.
                    mOrderAdapter.setExpress("1".equals(mInfo.getType()));
                    // Both lists come straight from the reply, and the order adapter's express
                    // flag is already set before its rows bind.
                    mOrderAdapter.setNewData(mInfo.getOrder_detail());
                    mPaycardAdapter.setNewData(mInfo.getPayment_card_info());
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
}
