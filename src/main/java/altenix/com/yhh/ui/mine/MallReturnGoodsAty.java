/*
 * Displays one after-sale request and lets the user submit return shipping details. initData reads
 * the request id from the "relate_id" extra and sets up a horizontal progress list. requestData
 * shows a loading dialog and calls getData, which posts to afterSaleDetail and, on success, stores
 * the parsed MallReturnGoods, refills the progress list and switches panels by status "1" to "5".
 * Clicking tv_option_express opens a bottom dialog listing the response's couriers; picking one
 * writes the shared express and code fields. tv_comfirm then posts them with the typed waybill to
 * afterSaleSubmitLogistic and reloads the detail on success.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.adapter.MallRefundAfterSaleProgressAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallReturnGoods;
import altenix.com.yhh.utils.GlideHelper;

/**
 * Shows one after-sale return or exchange request, loaded by as_id, and lets the user pick a
 * courier and submit a waybill. mMallReturnGoods is null until the first detail response arrives.
 * The handlers for ll_express_info, call and tv_option_express read it, so they do nothing until
 * the detail has loaded.
 */
public class MallReturnGoodsAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_re_question)
    TextView tvReQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_tilte)
    TextView tvTilte;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_return_type)
    TextView tvReturnType;
    @BindView(R.id.tv_re_num)
    TextView tvReNum;
    @BindView(R.id.tv_re_number)
    TextView tvReNumber;
    @BindView(R.id.tv_re_time)
    TextView tvReTime;
    @BindView(R.id.tv_re_price)
    TextView tvRePrice;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_re_total_price)
    TextView tvReTotalPrice;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;
    @BindView(R.id.tv_option_express)
    TextView tvOptionExpress;
    @BindView(R.id.rl_express_name)
    RelativeLayout rlExpressName;
    @BindView(R.id.rl_express_num)
    RelativeLayout rlExpressNum;
    @BindView(R.id.rl_return_type)
    RelativeLayout rlReturnType;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tv_retitle_question)
    TextView tvRetitileQuestion;
    @BindView(R.id.ll_re_price)
    LinearLayout llRePrice;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    @BindView(R.id.recycler_status)
    RecyclerView recyclerStatus;
    @BindView(R.id.rl_totle_price)
    RelativeLayout rlTotlePrice;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;

    @BindView(R.id.tv_express_info)
    TextView tvExpressInfo;
    @BindView(R.id.ll_express_info)
    LinearLayout llExpressInfo;

    /**
     * Built in initData over progressList, so getData only has to refill that list and pass it
     * back.
     */
    MallRefundAfterSaleProgressAdapter progressAdapter;
    /**
     * Shared with progressAdapter; getData clears and refills it on every successful load.
     */
    private List<MallReturnGoods.InfoBean.ProgressBean> progressList;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    @BindView(R.id.et_express_num)
    EditText etExpressNum;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.ll_rufund_address)
    LinearLayout llRufundAddress;
    @BindView(R.id.tv_rufund_address)
    TextView tvRufundAddress;

    /**
     * Kept in a field so the cancel button and the item click listener can dismiss the dialog;
     * each showExpressDialog call replaces it.
     */
    private BaseDialog expressDialog;
    private MallReturnGoods mMallReturnGoods;
    /**
     * Defaults to empty so the detail request always has a value when the intent carries no
     * extras.
     */
    private String as_id = "";
    /**
     * code and express are set together from the chosen courier and stay empty until then;
     * inputExpressInfo refuses to submit while either is empty.
     */
    private String code = "";
    private String express = "";
    private String waybill = "";

    private List<MallReturnGoods.ExpressBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; initData
        // and getData use those fields, so they need this binding first.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_return_goods_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "退/换货");
        // With no extras as_id stays empty. If extras exist but lack relate_id, getStringExtra
        // returns null and replaces the empty default.
        if (getIntent().getExtras() != null) {
            as_id = getIntent().getStringExtra("relate_id");
        }
        // Must exist before the adapter is built, since the adapter is handed this same list.
        progressList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Progress steps are laid out side by side and scroll horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerStatus.setLayoutManager(manager);
        progressAdapter = new MallRefundAfterSaleProgressAdapter(R.layout.mall_refund_after_sale_progress_item, progressList);
        recyclerStatus.setAdapter(progressAdapter);
    }

    @Override
    public void requestData() {
        // Every getData callback hides this dialog, whether the result is success, error or
        // failure.
        showLoadingDialog();
        getData();
    }

    /**
     * A single handler for seven view ids. The tv_service and rl_service pair only shows a toast,
     * and the tv_call and rl_call pair both dial.
     */
    @OnClick({R.id.tv_service, R.id.tv_option_express, R.id.rl_service, R.id.tv_call, R.id.rl_call, R.id.tv_comfirm, R.id.ll_express_info})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_express_info:
                // The express URL comes from the loaded detail, so taps before the first
                // successful load are ignored.
                if (mMallReturnGoods == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // WebAty receives the fixed type "3" and the detail's express_url under "info".
                bundle.putString("type", "3");
                bundle.putString("info", mMallReturnGoods.getInfo().getExpress_url());
                startActivity(WebAty.class, bundle);
                break;
            case R.id.tv_service:
            case R.id.rl_service:
                showHintToast("功能调整中");
                break;
            case R.id.tv_call:
            case R.id.rl_call:
                call();
                break;
            case R.id.tv_comfirm:
                inputExpressInfo();
                break;
            case R.id.tv_option_express:
                showExpressDialog();
                break;
        }
    }

    private void call() {
        // Needs the loaded detail for the phone number. An empty number shows a toast instead of
        // asking for a permission.
        if (mMallReturnGoods == null) {
            return;
        }
        if (TextUtils.isEmpty(mMallReturnGoods.getInfo().getService_phone())) {
            showHintToast("暂无服务电话");
            return;
        }
        // ACTION_CALL dials straight away, which needs the CALL_PHONE runtime permission. If the
        // user denies it, nothing happens.
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The number is read again when the permission result arrives, so a reload
                        // in between uses the newer value.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMallReturnGoods.getInfo().getService_phone())));
                    }
                });
    }

    private void inputExpressInfo() {
        // Both values come from the same courier item, so either one being empty means no courier
        // has been picked yet.
        if (TextUtils.isEmpty(code)|TextUtils.isEmpty(express)) {
            showHintToast("请选择物流公司");
            return;
        }

        // The waybill is taken straight from the input box at submit time; the waybill field is
        // not used here.
        if (TextUtils.isEmpty(etExpressNum.getText().toString())) {
            showHintToast("请填写快递单号");
            return;
        }

        RestClient.Builder()
                .context(this)
                .url("home/mall/afterSaleSubmitLogistic")
                .param("as_id", as_id)
                .param("code", code)
                .param("express", express)
                .param("waybill", etExpressNum.getText().toString())
                .success(s -> {
                    hideLoaingDialog();
                    getData();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> hideLoaingDialog())
                .build().post();
    }


    /**
     * Called from requestData and after a successful logistics submit. Each success rebuilds every
     * panel from the response.
     */
    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/afterSaleDetail")
                .param("as_id", as_id)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Stored in a field because the click handlers and the courier dialog read it
                    // later; until this line runs they do nothing.
                    mMallReturnGoods = AppJsonUtil.getObject(s, MallReturnGoods.class);

                    // Cleared and refilled in place, then handed back to the adapter as the same
                    // list object, so initData's adapter keeps showing current steps.
                    progressList.clear();
                    progressList.addAll(mMallReturnGoods.getInfo().getProgress());
                    progressAdapter.setNewData(progressList);

                    // Each status sets its own visibility pattern. A status outside "1" to "5"
                    // leaves the panels as the previous load left them. For example, "2" shows
                    // tv_comfirm and the courier rows and hides llBot, while "3" hides those rows
                    // and shows the express line.
                    switch (mMallReturnGoods.getInfo().getStatus()) {
                        case "1":
                            // Status "1" shows the creation time and hides every shipping, address
                            // and total-price row; only the bottom bar stays.
                            tvTime.setText(mMallReturnGoods.getInfo().getCreate_time());
                            ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.iv_submit_success));
                            tvComfirm.setVisibility(View.GONE);

                            rlExpressName.setVisibility(View.GONE);
                            rlExpressNum.setVisibility(View.GONE);
                            rlTotlePrice.setVisibility(View.GONE);
                            llBot.setVisibility(View.VISIBLE);

                            llExpressInfo.setVisibility(View.GONE);
                            llRufundAddress.setVisibility(View.GONE);

                            break;
                        case "2":
                            // Status "2" is the only one that shows the courier and waybill inputs
                            // with tv_comfirm, so submitting is possible only here.
                            tvTime.setText(mMallReturnGoods.getInfo().getStore_check_time());
                            ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_success_white));

                            tvComfirm.setVisibility(View.VISIBLE);
                            llBot.setVisibility(View.GONE);

                            rlExpressName.setVisibility(View.VISIBLE);
                            rlExpressNum.setVisibility(View.VISIBLE);
                            rlTotlePrice.setVisibility(View.GONE);
                            llExpressInfo.setVisibility(View.GONE);

                            llRufundAddress.setVisibility(View.VISIBLE);
                            // Joins store name, mobile and address with three spaces, e.g. "Store
                            // A   138...   No. 1 Road".
                            tvRufundAddress.setText(mMallReturnGoods.getInfo().getStore_name()+"   "+mMallReturnGoods.getInfo().getStore_mobile()+"   "+mMallReturnGoods.getInfo().getStore_address());
                            break;
                        case "3":
                            // Status "3" shows the logistics time and the submitted courier and
                            // waybill instead of the inputs.
                            tvTime.setText(mMallReturnGoods.getInfo().getLogistics_time());
                            ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.iv_express_time));
                            tvComfirm.setVisibility(View.GONE);
                            llBot.setVisibility(View.VISIBLE);

                            rlExpressName.setVisibility(View.GONE);
                            rlExpressNum.setVisibility(View.GONE);

                            llRufundAddress.setVisibility(View.GONE);
                            rlTotlePrice.setVisibility(View.GONE);
                            llExpressInfo.setVisibility(View.VISIBLE);
                            // Single-space join, e.g. express "SF" and waybill "123" show as "SF
                            // 123".
                            tvExpressInfo.setText(mMallReturnGoods.getInfo().getExpress() + " " + mMallReturnGoods.getInfo().getWaybill());

                            break;
                        case "4":
                            // Status "4" uses the finish time and is the only status that shows
                            // the total-price row.
                            tvTime.setText(mMallReturnGoods.getInfo().getFinish_time());
                            ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_success_white));
                            tvComfirm.setVisibility(View.GONE);
                            llBot.setVisibility(View.VISIBLE);

                            rlExpressName.setVisibility(View.GONE);
                            rlExpressNum.setVisibility(View.GONE);
                            rlTotlePrice.setVisibility(View.VISIBLE);
                            llExpressInfo.setVisibility(View.GONE);

                            // Total is the money value with a yuan sign, e.g. money "25.00" shows
                            // "¥25.00".
                            tvReTotalPrice.setText("¥" + mMallReturnGoods.getInfo().getMoney());
                            llRufundAddress.setVisibility(View.GONE);

                            break;
                        case "5":
                            // Status "5" also uses the finish time but hides every optional row.
                            tvTime.setText(mMallReturnGoods.getInfo().getFinish_time());
                            ivPayStatus.setImageDrawable(getResources().getDrawable(R.drawable.iv_refund_failed));
                            tvComfirm.setVisibility(View.GONE);
                            llBot.setVisibility(View.VISIBLE);

                            rlExpressName.setVisibility(View.GONE);
                            rlExpressNum.setVisibility(View.GONE);
                            llRufundAddress.setVisibility(View.GONE);
                            rlTotlePrice.setVisibility(View.GONE);
                            llExpressInfo.setVisibility(View.GONE);


                            break;
                    }
                    // The status headline comes from the server's text rather than from the status
                    // switch above.
                    tvTilte.setText(mMallReturnGoods.getInfo().getStatus_text());
                    // Type "1" labels the screen as an exchange and hides the refund-price row;
                    // type "2" labels it as a return and shows that row. Any other type leaves the
                    // labels unchanged.
                    if (mMallReturnGoods.getInfo().getType().equals("1")) {
                        tvReturnType.setText("换货信息");
                        llRePrice.setVisibility(View.GONE);
                        tvRetitileQuestion.setText("换货原因");
                    } else if (mMallReturnGoods.getInfo().getType().equals("2")) {
                        tvReturnType.setText("退货信息");
                        llRePrice.setVisibility(View.VISIBLE);
                        tvRetitileQuestion.setText("退货原因");
                    }
                    GlideHelper.set(this, ivShopping, mMallReturnGoods.getInfo().getThumb());
                    tvShopName.setText(mMallReturnGoods.getInfo().getStore_title());
                    tvGoodsName.setText(mMallReturnGoods.getInfo().getGoods_title());
                    tvSpec.setText(mMallReturnGoods.getInfo().getSpec());
                    tvPrice.setText("¥" + mMallReturnGoods.getInfo().getPrice());
                    // Ordered quantity is prefixed with "x", e.g. old_num "2" shows "x2"; the
                    // requested after-sale quantity goes to tvReNum below.
                    tvNum.setText("x" + mMallReturnGoods.getInfo().getOld_num());
                    tvReQuestion.setText(mMallReturnGoods.getInfo().getReason());

                    tvReNum.setText(mMallReturnGoods.getInfo().getNum());

                    tvReNumber.setText(mMallReturnGoods.getInfo().getSn());
                    tvReTime.setText(mMallReturnGoods.getInfo().getCreate_time());

                    // The refund price row always receives the money value, but it is visible only
                    // for returns (type "2").
                    tvRePrice.setText("¥" + mMallReturnGoods.getInfo().getMoney());

                    tvSn.setText(mMallReturnGoods.getInfo().getOrder_sn());

                    // The remark row appears only when the response carries a non-empty refuse
                    // text, and is hidden again on a later load without one.
                    if (!TextUtils.isEmpty(mMallReturnGoods.getInfo().getRefuse())) {
                        llRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText(mMallReturnGoods.getInfo().getRefuse());
                    } else {
                        llRemark.setVisibility(View.GONE);
                    }

                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();

    }

    private void showExpressDialog() {
        // The courier list comes from the loaded detail, so the dialog cannot open before the
        // first successful load.
        if (mMallReturnGoods == null) {
            return;
        }
        // A new dialog is built on every tap; the field then points at the newest one, which the
        // listeners below dismiss.
        expressDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_refund_question)
                .setFullScreen()
                .setFromBottom(true)
                .show();

        RecyclerView view = expressDialog.getView(R.id.recycler_view);
        view.setLayoutManager(new LinearLayoutManager(this));
        // Lists the couriers from the response's express array, each shown by its title.
        StringAdapter adapter = new StringAdapter(R.layout.item_string, mMallReturnGoods.getExpress());
        view.setAdapter(adapter);

        expressDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expressDialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The chosen item's title becomes both the express value and the button label, and
                // its code is stored with it. Both are read later by inputExpressInfo.
                MallReturnGoods.ExpressBean item = (MallReturnGoods.ExpressBean) adapter.getItem(i);
                express = item.getTitle();
                code = item.getCode();
                tvOptionExpress.setText(express);
                expressDialog.dismiss();
            }
        });

    }

    /**
     * Adapter for the courier dialog that writes each courier's title into the row's tv_title;
     * clicks are handled by the listener that showExpressDialog attaches.
     */
    class StringAdapter extends BaseQuickAdapter<MallReturnGoods.ExpressBean, BaseViewHolder> {
        public StringAdapter(int layoutResId, @Nullable List<MallReturnGoods.ExpressBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallReturnGoods.ExpressBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
