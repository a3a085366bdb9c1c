/*
 * Loads one rural tourism order, picked by the "oid" Intent extra, from home/country/orderDetail.
 * It fills the product, shop, price, traveller and redemption-code sections from the response and
 * sets the two bottom action buttons according to the order status. Clicks do nothing until a
 * response has been parsed into mRuralOrderDetails; after that they open the shop, goods, payment,
 * refund, refund-detail or review screens, call the shop, or confirm and post a cancellation that
 * then reloads the order. initData must create the adapters before any response arrives, because
 * getData writes into them. Two small inner adapters draw title/content rows and traveller
 * name/phone rows.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import altenix.com.yhh.adapter.RuralOrderCodeAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.RuralOrderChild;
import altenix.com.yhh.bean.RuralOrderDetails;
import altenix.com.yhh.bean.TitleContent;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.utils.GlideHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 乡村游-订单详情
 */
public class RuralOrderDetailsAty extends BaseAty {

    /**
     * ButterKnife binds these views from rural_order_details_aty. Each ll_* row wraps a tv_*
     * value, and getData hides the row when the value is empty.
     */
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.recycler_go_to_out)
    RecyclerView recyclerGoToOut;
    @BindView(R.id.ll_go_to_out)
    LinearLayout llGoToOut;
    @BindView(R.id.tv_arrivaler_num)
    TextView tvArrivalerNum;
    @BindView(R.id.ll_arrivaler_num)
    LinearLayout llArrivalerNum;
    @BindView(R.id.cl_goods_info)
    ConstraintLayout clGoodsInfo;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.ll_in_time)
    LinearLayout llInTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.ll_out_time)
    LinearLayout llOutTime;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.ll_reserve_time)
    LinearLayout llReserveTime;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.ll_arrival_time)
    LinearLayout llArrivalTime;
    /**
     * Divider views; nothing in this class changes their visibility.
     */
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_concreate_price)
    TextView tvConcreatePrice;
    @BindView(R.id.ll_concreate_price)
    LinearLayout llConcreatePrice;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.tv_order_sm)
    TextView tvOrderSm;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.recycler_bot)
    RecyclerView recyclerBot;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_shop)
    ConstraintLayout clShop;
    @BindView(R.id.cl_tag)
    ConstraintLayout clTag;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Bottom action buttons. getData sets their text and visibility from the order status, and
     * onClick reads the same status to decide what a tap does, so the two switches must stay in
     * step.
     */
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Redemption-code card. getData shows it when show_code is "1" and then shows either the
     * single large QR code block or the multi-code list block, depending on code_view.
     */
    @BindView(R.id.cv_code)
    CardView cvCode;
    @BindView(R.id.iv_big_code)
    ImageView ivBigCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code_nums)
    LinearLayout llCodeNums;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.recycler_code_list)
    RecyclerView recyclerCodeList;
    @BindView(R.id.ll_code_num)
    LinearLayout llCodeNum;
    @BindView(R.id.tv_used_code)
    TextView tvUsedCode;
    @BindView(R.id.tv_used_code_status)
    TextView tvUsedCodeStatus;
    @BindView(R.id.tv_used_code_time)
    TextView tvUsedCodeTime;
    @BindView(R.id.cl_used)
    ConstraintLayout clUsed;
    @BindView(R.id.tv_code_num)
    TextView tvCodeNum;
    /**
     * Stays "" when the Intent has no extras. If there are extras but no "oid" key, getStringExtra
     * returns null instead. The refund, refund-detail and review screens receive this value, while
     * payment and cancellation use the oid from the loaded details.
     */
    private String oid = "";
    /**
     * Both inner adapters start on the same empty mList. getData later passes each one its own
     * list from the response.
     */
    private InnerAdapter mTopAdapter;
    private InnerAdapter mbotAdapter;
    private RuralOrderCodeAdapter codeAdapter;
    private List<TitleContent> mList;
    private BaseDialog phoneDialog;
    /**
     * The list the code adapter was built on. getData clears and refills this same instance, so
     * the adapter keeps pointing at current data.
     */
    private List<RuralOrderDetails.CodeListBean> codeList;
    /**
     * Null until the first successful detail response. onClick checks it, and every handler
     * reached from onClick reads fields from it.
     */
    RuralOrderDetails mRuralOrderDetails;

    @Override
    public int getLayoutId() {
        return R.layout.rural_order_details_aty;
    }

    /**
     * Sets up the toolbar and all RecyclerViews with empty data, so getData's success callback has
     * adapters to fill.
     */
    @Override
    public void initData() {
        // Only reads the extra when a Bundle exists; otherwise oid stays "".
        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        initToolbar(mToolbar, "订单详情");
        mList = new ArrayList<>();
        codeList = new ArrayList<>();
        mTopAdapter = new InnerAdapter(R.layout.item_title_content, mList);
        mbotAdapter = new InnerAdapter(R.layout.item_title_content, mList);
        recyclerTop.setLayoutManager(new LinearLayoutManager(this));
        recyclerBot.setLayoutManager(new LinearLayoutManager(this));
        recyclerTop.setAdapter(mTopAdapter);
        recyclerBot.setAdapter(mbotAdapter);
        recyclerCodeList.setLayoutManager(new LinearLayoutManager(this));
        // Built on codeList rather than a fresh list, so refilling codeList in getData refreshes
        // this adapter.
        codeAdapter = new RuralOrderCodeAdapter(R.layout.item_text_easy, codeList);
        recyclerCodeList.setAdapter(codeAdapter);
    }


    /**
     * Shows the loading dialog that getData's success, error and failed callbacks each hide.
     */
    @Override
    public void requestData() {
        showLoadingDialog();
        getData();
    }

    /**
     * One handler for the shop card, goods card, both action buttons, the call icon and the
     * service text.
     */
    @OnClick({R.id.cl_shop, R.id.tv_right, R.id.tv_left, R.id.iv_call, R.id.tv_service, R.id.cl_goods_info})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clicks that arrive before the details have loaded are dropped, because every branch
        // below reads mRuralOrderDetails.
        if (mRuralOrderDetails == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cl_shop:
                bundle.putString("store_id", mRuralOrderDetails.getStore_id());
                startActivity(StayShopAty.class, bundle);
                break;
            case R.id.cl_goods_info:
                bundle.putString("gid", mRuralOrderDetails.getGid());
                startActivity(StayGoodsDetailsAty.class, bundle);
                break;
            // The left button is only made visible for status "4", where it cancels the order.
            case R.id.tv_left:
                if (mRuralOrderDetails.getStatus().equals("4")) {//取消订单
                    cancleOrder();
                } else if (mRuralOrderDetails.getStatus().equals("5")) {//申请退款

                }
                break;
            // Mirrors the button text chosen in getData. For example, status "4" shows 立即支付 and
            // opens PayOrderAty with type "2" and isOrder true. Status values with no case here,
            // such as "12", do nothing.
            case R.id.tv_right:
                switch (mRuralOrderDetails.getStatus()) {
                    case "1"://取消订单
                        cancleOrder();
                        break;
                    case "4"://立即支付
                        bundle.putString("oid", mRuralOrderDetails.getOid());
                        bundle.putString("type", "2");
                        bundle.putBoolean("isOrder", true);
                        startActivity(PayOrderAty.class, bundle);
                        break;
                    case "5"://申请退款
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("oid", oid);
                        startActivity(RuralRefundAty.class, bundle1);
                        break;
                    // The review screen gets a RuralOrderChild built from the detail fields (spec,
                    // thumb, title, quantity, sale price) as a Serializable "info" extra, plus the
                    // Intent oid.
                    case "6"://去评价
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("oid", oid);
                        RuralOrderChild info = new RuralOrderChild();
                        info.setSpec_name(mRuralOrderDetails.getSpec_name());
                        info.setThumb(mRuralOrderDetails.getThumb());
                        info.setTitle(mRuralOrderDetails.getTitle());
                        info.setBuy_num(mRuralOrderDetails.getBuy_num());
                        info.setSale_price(mRuralOrderDetails.getSale_price());
                        bundle2.putSerializable("info", info);
                        startActivity(RuralOrderCommentAty.class, bundle2);
                        break;
                    // Statuses "7" to "11" all open the same refund-detail screen.
                    case "7"://退款详情
                    case "8"://退款详情
                    case "9"://退款详情
                    case "10"://退款详情
                    case "11"://退款详情
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("oid", oid);
                        startActivity(RuralRefundDetailsAty.class, bundle3);
                        break;
                }
                break;
            // Asks for CALL_PHONE at run time and dials the shop's service_phone straight away
            // with ACTION_CALL if it is granted. If it is denied, nothing happens.
            case R.id.iv_call:

                new RxPermissions(RuralOrderDetailsAty.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRuralOrderDetails.getStoreinfo().getService_phone())));
                            }
                        });
                break;
            case R.id.tv_service:
                phoneDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet with call, online service and cancel options. The sheet is built and
     * shown before the phone number is checked, so an empty number produces a toast and an
     * immediate dismiss.
     */
    private void phoneDialog() {
        phoneDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_call_service)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        if (TextUtils.isEmpty(mRuralOrderDetails.getStoreinfo().getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
        } else {
            // Same permission-then-ACTION_CALL flow as the call icon, so a denied permission again
            // does nothing.
            phoneDialog.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new RxPermissions(RuralOrderDetailsAty.this)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRuralOrderDetails.getStoreinfo().getService_phone()));
                                    startActivity(intent);
                                }
                            });
                }
            });
            // The online service option only shows a "not yet available" toast.
            phoneDialog.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHintToast("暂未开通");
                }
            });
            phoneDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                }
            });
        }

    }

    /**
     * Asks for confirmation first. Only the positive button posts to home/country/cancelOrder,
     * using the oid from the loaded details.
     */
    private void cancleOrder() {
        new androidx.appcompat.app.AlertDialog.Builder(this).setMessage("确定取消该订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RestClient.Builder().context(RuralOrderDetailsAty.this)
                        .url("home/country/cancelOrder")
                        .param("oid", mRuralOrderDetails.getOid())
                        .failed(result -> {
                            hideLoaingDialog();
                            dialogInterface.dismiss();
                        })
                        .error(error -> {
                            hideLoaingDialog();
                            showErrorPage();
                        })
                        .success(result -> {
                            hideLoaingDialog();
                            showSuccessToast(AppJsonUtil.getResultInfo(result).getMessage());
                            getData();
                            dialogInterface.dismiss();
                        })
                        .build()
                        .post();
                // Runs as soon as the request has been sent, before any callback, so the
                // confirmation closes without waiting for the server.
                dialogInterface.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Posts the order id to home/country/orderDetail and, on success, rebuilds the whole page from
     * the JSON. It is called from requestData and again after a successful cancellation, so every
     * branch sets visibility both ways wherever a row can change.
     */
    final void getData() {
        RestClient.Builder().context(this)
                .url("home/country/orderDetail")
                .param("oid", oid)
                .success(result -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Parsed before any view is touched. Every later line and every click handler
                    // reads this object.
                    mRuralOrderDetails = AppJsonUtil.getObject(result, RuralOrderDetails.class);
                    tvOrderNum.setText("订单编号：" + mRuralOrderDetails.getSn());
                    tvStatus.setText(mRuralOrderDetails.getStatus_desc());
                    GlideHelper.set(RuralOrderDetailsAty.this, ivPic, mRuralOrderDetails.getThumb());
                    tvGoodsName.setText(mRuralOrderDetails.getTitle());
                    // The spec line is hidden when the spec name is empty, so goods without
                    // variants don't leave a blank line.
                    if (!TextUtils.isEmpty(mRuralOrderDetails.getSpec_name())) {
                        tvSpec.setVisibility(View.VISIBLE);
                        tvSpec.setText(mRuralOrderDetails.getSpec_name());
                    } else {
                        tvSpec.setVisibility(View.GONE);
                    }
                    // Quantity and price are shown as received with a prefix. For example, buy_num
                    // "2" and sale_price "99.00" become "x2" and "¥99.00".
                    tvNum.setText("x" + mRuralOrderDetails.getBuy_num());
                    tvPrice.setText("¥" + mRuralOrderDetails.getSale_price());

                    GlideHelper.set(RuralOrderDetailsAty.this, ivShopPic, mRuralOrderDetails.getStoreinfo().getAvatar());
                    tvName.setText(mRuralOrderDetails.getStoreinfo().getTitle());
                    tvSearchType.setText(mRuralOrderDetails.getStoreinfo().getRegist_type_desc());
                    // A score of "4.5" becomes the text "4.5分" and a 4.5-star display.
                    // Float.parseFloat throws NumberFormatException if the score is empty or not
                    // numeric.
                    tvS.setText(mRuralOrderDetails.getStoreinfo().getCompre_score() + "分");
                    ratingBar.setRating(Float.parseFloat(mRuralOrderDetails.getStoreinfo().getCompre_score()));
                    // Indicator mode makes the bar display-only, so the user cannot change the
                    // shop's rating.
                    ratingBar.setIsIndicator(true);
                    tvAddress.setText(mRuralOrderDetails.getStoreinfo().getAddress());
                    // The fee-includes and instructions arrays are read straight from the raw
                    // result by key and shown with the same title/content row layout.
                    mTopAdapter.setNewData(AppJsonUtil.getArrayList(result, "fee_includes", TitleContent.class));
                    mbotAdapter.setNewData(AppJsonUtil.getArrayList(result, "instructions", TitleContent.class));

                    // The order-number row in the info section repeats the same sn shown in the
                    // header, without the prefix.
                    tvOrderSm.setText(mRuralOrderDetails.getSn());
                    // Each optional row below follows one rule: an empty field hides the whole
                    // row, and any other value makes the row visible and fills it. Rows are
                    // therefore only visible when their value exists.
                    if (TextUtils.isEmpty(mRuralOrderDetails.getPay_time())) {
                        llPayTime.setVisibility(View.GONE);
                    } else {
                        llPayTime.setVisibility(View.VISIBLE);
                        tvPayTime.setText(mRuralOrderDetails.getPay_time());
                    }
                    tvCreate.setText(mRuralOrderDetails.getCreate_time());
                    tvPayNum.setText(mRuralOrderDetails.getBuy_num());
                    if (TextUtils.isEmpty(mRuralOrderDetails.getIn_time())) {
                        llInTime.setVisibility(View.GONE);
                    } else {
                        llInTime.setVisibility(View.VISIBLE);
                        tvInTime.setText(mRuralOrderDetails.getIn_time());
                    }
                    if (TextUtils.isEmpty(mRuralOrderDetails.getOut_time())) {
                        llOutTime.setVisibility(View.GONE);
                    } else {
                        llOutTime.setVisibility(View.VISIBLE);
                        tvOutTime.setText(mRuralOrderDetails.getOut_time());
                    }
                    if (TextUtils.isEmpty(mRuralOrderDetails.getBooking_date())) {
                        llReserveTime.setVisibility(View.GONE);
                    } else {
                        llReserveTime.setVisibility(View.VISIBLE);
                        tvReserveTime.setText(mRuralOrderDetails.getBooking_date());
                    }
                    if (TextUtils.isEmpty(mRuralOrderDetails.getArrival_time())) {
                        llArrivalTime.setVisibility(View.GONE);
                    } else {
                        llArrivalTime.setVisibility(View.VISIBLE);
                        tvArrivalTime.setText(mRuralOrderDetails.getArrival_time());
                    }
                    // The price rows all take the "¥" prefix. For example, total_price "120.00"
                    // and discounts "20.00" show as "¥120.00" and "¥20.00".
                    if (TextUtils.isEmpty(mRuralOrderDetails.getTotal_price())) {
                        llTotalPrice.setVisibility(View.GONE);
                    } else {
                        llTotalPrice.setVisibility(View.VISIBLE);
                        tvTotalPrice.setText("¥" + mRuralOrderDetails.getTotal_price());
                    }
                    if (TextUtils.isEmpty(mRuralOrderDetails.getDiscounts())) {
                        llDiscount.setVisibility(View.GONE);
                    } else {
                        llDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText("¥" + mRuralOrderDetails.getDiscounts());
                    }
                    if (TextUtils.isEmpty(mRuralOrderDetails.getShould_pay())) {
                        llConcreatePrice.setVisibility(View.GONE);
                    } else {
                        llConcreatePrice.setVisibility(View.VISIBLE);
                        tvConcreatePrice.setText("¥" + mRuralOrderDetails.getShould_pay());
                    }
                    // A head count of "0" is treated like an empty value, so the row only appears
                    // for a positive count.
                    if (TextUtils.isEmpty(mRuralOrderDetails.getNum_of_people()) || mRuralOrderDetails.getNum_of_people().equals("0")) {
                        llArrivalerNum.setVisibility(View.GONE);
                    } else {
                        llArrivalerNum.setVisibility(View.VISIBLE);
                        tvArrivalerNum.setText(mRuralOrderDetails.getNum_of_people());
                    }
                    // With travellers present, a new GoToOutAdapter is created on every load
                    // instead of reusing one. An empty list hides the section.
                    if (mRuralOrderDetails.getTravel_people().size() == 0) {
                        llGoToOut.setVisibility(View.GONE);
                    } else {
                        llGoToOut.setVisibility(View.VISIBLE);
                        recyclerGoToOut.setLayoutManager(new LinearLayoutManager(RuralOrderDetailsAty.this));
                        GoToOutAdapter adapter = new GoToOutAdapter(R.layout.item_go_to_out, mRuralOrderDetails.getTravel_people());
                        recyclerGoToOut.setAdapter(adapter);
                    }

                    // show_code "0" hides the card and "1" shows it. Any other value leaves the
                    // card's visibility as it was before.
                    if (mRuralOrderDetails.getShow_code().equals("0")) {
                        cvCode.setVisibility(View.GONE);
                    } else if (mRuralOrderDetails.getShow_code().equals("1")) {
                        cvCode.setVisibility(View.VISIBLE);
                        // code_view "1" shows a single large QR image with the code text and hides
                        // both list blocks.
                        if (mRuralOrderDetails.getCode_view().equals("1")) {
                            ivBigCode.setVisibility(View.VISIBLE);
                            tvCode.setVisibility(View.VISIBLE);
                            tvCode.setText("订购码:" + mRuralOrderDetails.getCode());
                            llCodeNums.setVisibility(View.GONE);
                            llCodeNum.setVisibility(View.GONE);
                            GlideHelper.set(RuralOrderDetailsAty.this, ivBigCode, mRuralOrderDetails.getQrcode());
                        } else if (mRuralOrderDetails.getCode_view().equals("2")) {
                            tvCode.setVisibility(View.GONE);
                            ivBigCode.setVisibility(View.GONE);
                            llCodeNums.setVisibility(View.VISIBLE);
                            llCodeNum.setVisibility(View.VISIBLE);
                            tvCodeNum.setText("(" + mRuralOrderDetails.getAvailable_code() + "张可用）");
                            GlideHelper.set(RuralOrderDetailsAty.this, ivCode, mRuralOrderDetails.getQrcode());
                            // Clearing and refilling the list the adapter already owns replaces
                            // the previous load's codes instead of adding to them.
                            codeList.clear();
                            codeList.addAll(mRuralOrderDetails.getCode_list());
                            codeAdapter.setNewData(codeList);
                        }
                    }

                    // Chooses button text and visibility by status. Only "4" makes tv_left visible
                    // and gives it the cancel action. Status "5" shows the refund button only when
                    // refund_allow is "1", and "12" and "13" hide both buttons. No case sets
                    // tv_right back to VISIBLE, and unlisted statuses leave both buttons as they
                    // were.
                    switch (mRuralOrderDetails.getStatus()) {
                        case "1":
                            tv_right.setText("取消订单");
                            tv_left.setVisibility(View.GONE);
                            break;
                        case "4":
                            tv_left.setVisibility(View.VISIBLE);
                            tv_right.setText("立即支付");
                            tv_left.setText("取消订单");
                            break;
                        case "5":
                            if (mRuralOrderDetails.getRefund_allow().equals("1")) {
                                tv_right.setText("申请退款");
                            } else {
                                tv_right.setVisibility(View.GONE);
                            }
                            tv_left.setVisibility(View.GONE);
                            break;
                        case "6":
                            tv_right.setText("去评价");
                            tv_left.setVisibility(View.GONE);
                            break;
                        case "7":
                        case "8":
                        case "9":
                        case "10":
                        case "11":
                            tv_right.setText("退款详情");
                            tv_left.setVisibility(View.GONE);
                            break;
                        case "12":
                        case "13":
                            tv_left.setVisibility(View.GONE);
                            tv_right.setVisibility(View.GONE);
                            break;
                    }
                })
                .error(error -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(result -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .build()
                .post();
    }


    /**
     * Shows each traveller on the order as a name and mobile-number row.
     */
    class GoToOutAdapter extends BaseQuickAdapter<RuralOrderDetails.TravelPeopleBean, BaseViewHolder> {

        public GoToOutAdapter(int layoutResId, @Nullable List<RuralOrderDetails.TravelPeopleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RuralOrderDetails.TravelPeopleBean item) {
            helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_phone, item.getMobile());
        }
    }

    /**
     * Shows TitleContent items as title/content rows. Both the fee-includes list and the
     * instructions list use it.
     */
    class InnerAdapter extends BaseQuickAdapter<TitleContent, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<TitleContent> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TitleContent item) {
            helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
        }
    }
}
