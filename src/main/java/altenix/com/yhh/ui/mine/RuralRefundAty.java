/*
 * Lets the user choose a refund reason for the order whose id comes in the "oid" intent extra, add
 * extra text, and submit a refund request. requestData posts to home/country/refundGetInfo and
 * stores the reply in mRuralRefund. It fills the adapter with the reason list, shows the refund
 * amount and refund way, and preselects the first reason's title into answer. Tapping a row moves
 * the adapter's selected position and copies that row's title into answer. refund() then posts
 * answer and the text box content to home/country/refundApply. The ShowListener stored in listener
 * finishes this screen and closes RuralOrderDetailsAty through AppManger when its success callback
 * runs.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralRefundAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralRefund;

public class RuralRefundAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_option)
    RecyclerView recyclerOption;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_return_type)
    TextView tvReturnType;
    @BindView(R.id.et_quesion)
    EditText etQuesion;

    /**
     * Holds the last refundGetInfo reply. Rows only exist after setNewData runs with its reason
     * list, so the click listener can read titles from it.
     */
    private RuralRefund mRuralRefund;
    private RuralRefundAdapter mAdappter;
    private List<RuralRefund.ReasonListBean> mList;
    /**
     * Stays empty unless the intent has extras. In that case it takes the "oid" extra, which
     * getStringExtra returns as null if that key is absent.
     */
    private String oid = "";
    /**
     * Title of the chosen reason, sent as refund_reason. It is empty until the info request
     * succeeds.
     */
    private String answer = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "申请退款");
        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
        }

        mList = new ArrayList<>();
        mAdappter = new RuralRefundAdapter(R.layout.item_rural_refund, mList);
        recyclerOption.setLayoutManager(new LinearLayoutManager(this));
        recyclerOption.setAdapter(mAdappter);

        mAdappter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records the tapped position in the adapter; the full redraw below lets every row
                // rebind against the new position.
                mAdappter.setmPostion(position);
                // The position indexes the same list that was handed to setNewData, so the clicked
                // row and this title match.
                answer = mRuralRefund.getReason_list().get(position).getTitle();
                mAdappter.notifyDataSetChanged();

            }
        });

        listener = new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
                finish();
                AppManger.getInstance().killActivity(RuralOrderDetailsAty.class);
            }

            @Override
            public void showErrorListener() {

            }

            @Override
            public void showHintListener() {

            }
        };


    }

    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    @OnClick({R.id.tv_refund})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_refund:
                refund();
                break;
        }

    }

    private void refund() {
        showLoadingDialog();
        // Posts the order id, the chosen reason title and the typed text. If no row was tapped
        // after loading, the first reason's title is sent.
        RestClient.Builder().context(this).url("home/country/refundApply").param("oid", oid)
                .param("refund_reason", answer)
                .param("refund_reason_2", etQuesion.getText().toString())
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                }).error(e -> {
            hideLoaingDialog();
            showErrorPage();
        }).failed(result -> {
            hideLoaingDialog();
            showContentPage();
        }).build().post();

    }

    private void getData() {
        RestClient.Builder().context(this).url("home/country/refundGetInfo").param("oid", oid)
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    mRuralRefund = AppJsonUtil.getObject(result, RuralRefund.class);

                    mAdappter.setNewData(mRuralRefund.getReason_list());
                    tvPrice.setText("现金：" + mRuralRefund.getRefund_money() + "元");
                    tvReturnType.setText(mRuralRefund.getRefund_way());
                    // Preselects the first reason so that a submit without any tap still carries a
                    // reason.
                    answer = mRuralRefund.getReason_list().get(0).getTitle();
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
        return R.layout.rural_refund_aty;
    }
}
