/*
 * Shows one mall order's details and lets the buyer act on it according to the order's status.
 * initData reads the order id from the "oid" extra and sets up the goods list adapter. requestData
 * and every later onResume call gteData, which posts the id to home/mall/storeOrderDetail, stores
 * the parsed MallOrderDetails in mMallOrderDetails and reshapes the screen from its status string.
 * The two bottom buttons, the per-item express and return links, and the service sheet all read
 * that stored object, so they rely on a load having succeeded. Cancel, urge and confirm actions
 * each post the order id after a confirmation dialog and reload through gteData on success, while
 * delete closes the screen instead.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.dialog.BaseDialog;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.adapter.MallOrderDetailsAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.MallOrderDetails;
import altenix.com.yhh.bean.MallRefundAfterSale;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.yhh.ui.index.mall.ApplyRefundBeforeShipmentAty;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.utils.GlideHelper;

/**
 * Activity that holds the loaded order and serves as the CommonPopupWindow view interface, so
 * getChildView can fill the logistics popup that this class builds.
 */
public class MallOrderDetailsAty extends BaseAty implements CommonPopupWindow.ViewInterface {


    /**
     * Order id sent with every detail request. It starts empty and initData replaces it with the
     * "oid" extra; getStringExtra returns null when extras exist without that key.
     */
    private String oid = "";
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recycler_goods_list)
    RecyclerView recyclerGoodsList;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_goods_list_info)
    LinearLayout llGoodsListInfo;
    @BindView(R.id.sn)
    TextView sn;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.should_pay)
    TextView shouldPay;
    @BindView(R.id.order_total_price)
    TextView orderTotalPrice;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.deliver_time)
    TextView deliverTime;
    @BindView(R.id.receive_time)
    TextView receiveTime;
    @BindView(R.id.iv_status_icon)
    ImageView ivStatusIcon;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.express_logo)
    ImageView expressLogo;
    @BindView(R.id.express_title)
    TextView expressTitle;
    @BindView(R.id.ll_deliver_time)
    LinearLayout llDeliverTime;
    @BindView(R.id.ll_receive_time)
    LinearLayout llReceiveTime;
    @BindView(R.id.ll_order_tatus)
    LinearLayout llOrderTatus;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.rl_shop_name)
    RelativeLayout rlShopName;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    /**
     * Last successfully parsed order. It stays null until the first gteData success and is read by
     * onClick, the item child listener, phoneDialog and each order action method.
     */
    MallOrderDetails mMallOrderDetails;
    /**
     * Goods of the current order. After each load it refers to the same list object the adapter
     * holds.
     */
    private List<MallOrderDetails.GoodsListBean> mList;
    private MallOrderDetailsAdapter mAdapter;
    /**
     * Stays false until the first onResume, so that first resume only sets the flag and later
     * resumes reload the order.
     */
    private boolean isFirst = false;
    /**
     * Rebuilt on each express check whose logistic type is "2". The close and call-driver
     * listeners in getChildView dismiss whichever instance is stored here.
     */
    CommonPopupWindow popupWindow;
    /**
     * Driver details of the goods item whose express link was tapped last. It is set before
     * showLogisticPopwindow and read by getChildView and the call-driver click.
     */
    private MallOrderDetails.GoodsListBean.LogisticInfoBean logisticInfo;
    /**
     * Kept in a field so the sheet's own cancel listener and the empty-number check can dismiss
     * it.
     */
    private BaseDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.mall_order_details_aty;
    }

    /**
     * Sets the toolbar title, takes the order id and creates the goods adapter over an empty list.
     * gteData fills that list once the detail response arrives.
     */
    @Override
    public void initData() {
        initToolbar(mToolbar, "订单详情");
        if (getIntent().getExtras() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        mList = new ArrayList<>();
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MallOrderDetailsAdapter(R.layout.item_mall_order, mList);
        // Tapping a goods row opens its product page, keyed by that row's gid.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallOrderDetails.GoodsListBean item = (MallOrderDetails.GoodsListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", item.getGid());
                startActivity(GoodsDetailsAty.class, bundle);
            }
        });
        recyclerGoodsList.setAdapter(mAdapter);

        // Child clicks act on the tapped row's goods bean. The return path also reads
        // mMallOrderDetails, so it needs an order to have been loaded first.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the adapter's current data, which after a load is the same
                // object as mList.
                MallOrderDetails.GoodsListBean bean = (MallOrderDetails.GoodsListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {

                    case R.id.tv_check_express:
                        // The logistic type is compared as a string. "1" opens the item's
                        // express_url in WebAty with type "3", "2" shows the driver popup, and any
                        // other value does nothing.
                        if (bean.getLogistic_type().equals("1")) {
                            bundle.putString("type", "3");
                            bundle.putString("info", bean.getExpress_url());
                            startActivity(WebAty.class, bundle);
                        } else if (bean.getLogistic_type().equals("2")) {
                            // Stored in the field before the popup is shown because getChildView
                            // fills the popup content and has no other access to this bean.
                            logisticInfo = bean.getLogistic_info();
                            showLogisticPopwindow();
                        }
                        break;
                    case R.id.tv_sale_return:
                        // Builds a refund record from the order's store title and oid plus this
                        // item's title, thumbnail, spec, price and quantity. The item's detail_id
                        // becomes relate_id, and status is fixed to "1".
                        MallRefundAfterSale saleRefundRecord = new MallRefundAfterSale();
                        saleRefundRecord.setStore_title(mMallOrderDetails.getStore_title());
                        saleRefundRecord.setGoods_title(bean.getGoods_title());
                        saleRefundRecord.setThumb(bean.getThumb());
                        saleRefundRecord.setSpec(bean.getSpec());
                        saleRefundRecord.setRelate_id(bean.getDetail_id());
                        saleRefundRecord.setPrice(bean.getPrice());
                        saleRefundRecord.setOid(mMallOrderDetails.getOid());
                        saleRefundRecord.setNum(bean.getNum());
                        saleRefundRecord.setStatus("1");
                        // The whole record is passed to the after-sale type screen as the
                        // Serializable "info" extra.
                        bundle.putSerializable("info", saleRefundRecord);
                        startActivity(MallRefundAfterSaleTypeAty.class, bundle);
                        break;
                }
            }
        });


    }

    /**
     * Shows the loading dialog before the first detail request; every gteData callback hides it
     * again.
     */
    @Override
    public void requestData() {
        showLoadingDialog();
        gteData();
    }

    /**
     * Reloads on every resume after the first. When the user comes back from payment, refund or
     * comment screens started here, the order's new status and buttons are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            gteData();
        }
        isFirst = true;
    }

    /**
     * The same two bottom buttons run different actions depending on the status string of the
     * loaded order, matching the labels gteData gives them. For a status not listed in an inner
     * switch, that button does nothing.
     */
    @Override
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_service})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_left:
                // Left button: "1" asks to cancel, "2" opens the pre-shipment refund screen with
                // the oid, and "3" to "6", "12" and "13" open the order-level express_url in
                // WebAty with type "3".
                switch (mMallOrderDetails.getStatus()) {
                    case "1":
                        cancleOrder();
                        break;
                    case "2":
                        Bundle bundle = new Bundle();
                        bundle.putString("oid", mMallOrderDetails.getOid());
                        startActivity(ApplyRefundBeforeShipmentAty.class, bundle);
                        break;
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "12":
                    case "13":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "3");
                        bundle1.putString("info", mMallOrderDetails.getExpress_url());
                        startActivity(WebAty.class, bundle1);
                        break;
                }
                break;
            case R.id.tv_right:
                // Right button: "1" opens PayOrderAty with the oid, type "1" and isOrder true, "2"
                // urges delivery, "3" confirms receipt, "4" opens the comment screen, and "5",
                // "6", "8" and "13" delete the order.
                switch (mMallOrderDetails.getStatus()) {
                    case "1":
                        Bundle bundle = new Bundle();
                        bundle.putString("oid", mMallOrderDetails.getOid());
                        bundle.putString("type", "1");
                        bundle.putBoolean("isOrder", true);
                        startActivity(PayOrderAty.class, bundle);
                        break;
                    case "2":
                        urge();
                        break;
                    case "3":
                        confirmReceipt();
                        break;
                    case "4":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("oid", mMallOrderDetails.getOid());
                        startActivity(MallOrderCommentAty.class, bundle2);
                        break;
                    case "5":
                    case "6":
                    case "13":
                    case "8":
                        delete();
                        break;

                }
                break;
            case R.id.tv_service:
                phoneDialog();
                break;

        }

    }

    /**
     * Shows the bottom sheet first and only then checks the service number. With an empty or null
     * number, the sheet is dismissed right away and a hint toast appears instead of the buttons
     * being wired.
     */
    private void phoneDialog() {
        phoneDialog = new BaseDialog.Builder(this)
                .setContentView(R.layout.dialog_call_service)
                .setFullScreen()
                .setFromBottom(true)
                .show();
        if (TextUtils.isEmpty(mMallOrderDetails.getService_phone())) {
            showHintToast("暂无服务电话");
            phoneDialog.dismiss();
            return;
        }
        phoneDialog.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call starts only if CALL_PHONE is granted. A denial leaves the sheet open
                // and shows nothing.
                new RxPermissions(MallOrderDetailsAty.this).request(Manifest.permission.CALL_PHONE).subscribe(b -> {
                    if (b) {
                        // ACTION_CALL dials immediately instead of opening the dialer, which is
                        // why the permission request comes first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMallOrderDetails.getService_phone()));
                        startActivity(intent);
                    }
                });
            }
        });
        // The online service row only shows a "not yet available" toast.
        phoneDialog.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallOrderDetailsAty.this.showHintToast("暂未开通");
            }
        });
        phoneDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation, then posts the oid to home/mall/cancelOrder. On success the server
     * message is toasted and the order reloads so the buttons match the new status. A network
     * error shows a retry toast, and a failed response only closes the dialog.
     */
    private void cancleOrder() {
        new AlertDialog.Builder(this).setMessage("确定取消该订单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RestClient.Builder().context(MallOrderDetailsAty.this).url("home/mall/cancelOrder")
                                .param("oid", mMallOrderDetails.getOid())
                                .failed(s -> {
                                    hideLoaingDialog();
                                    dialog.dismiss();
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    showErrorToast("网络错误请重试");
                                })
                                .success(s -> {
                                    hideLoaingDialog();
                                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                                    gteData();
                                    dialog.dismiss();
                                })
                                .build().post();

                        // Closes the confirmation as soon as the request is sent, before any
                        // callback runs. The dismiss calls inside the callbacks reach the same
                        // dialog later.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Same confirm, post and reload sequence as cancleOrder, but against home/mall/confirmOrder.
     */
    private void confirmReceipt() {
        new AlertDialog.Builder(this).setMessage("确定收货？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RestClient.Builder().context(MallOrderDetailsAty.this).url("home/mall/confirmOrder")
                                .param("oid", mMallOrderDetails.getOid())
                                .failed(s -> {
                                    hideLoaingDialog();
                                    dialog.dismiss();
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    showErrorToast("网络错误请重试");
                                })
                                .success(s -> {
                                    hideLoaingDialog();
                                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                                    gteData();
                                    dialog.dismiss();
                                })
                                .build().post();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 获取数据
     */
    final void gteData() {

        // Posts the current oid to home/mall/storeOrderDetail. Success replaces mMallOrderDetails
        // and redraws the screen. A network error switches to the error page, and a failed
        // response only restores the content page, keeping what was shown before. Each callback
        // hides the loading dialog, so both the first load and later silent reloads end cleanly.
        RestClient.Builder().context(this).url("home/mall/storeOrderDetail")
                .param("oid", oid)

                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMallOrderDetails = AppJsonUtil.getObject(s, MallOrderDetails.class);
                    // Each status branch sets which time rows and bottom buttons are visible and
                    // what the buttons say. A branch touches only the views it names, so anything
                    // it leaves out keeps its state from the layout or a previous load. That
                    // covers the status icon, the adapter flags, and the express and time rows in
                    // "12" and "13". An unlisted status changes none of these views.
                    switch (mMallOrderDetails.getStatus()) {
                        case "1"://待付款
                            llExpress.setVisibility(View.GONE);
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.GONE);
                            llReceiveTime.setVisibility(View.GONE);
                            llDeliverTime.setVisibility(View.GONE);
                            tvLeft.setText("取消订单");
                            tvRight.setText("立即付款");
                            tvLeft.setVisibility(View.VISIBLE);
                            tvRight.setVisibility(View.VISIBLE);
                            break;
                        case "2"://待发货
                            llExpress.setVisibility(View.GONE);
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.GONE);
                            llDeliverTime.setVisibility(View.GONE);
                            tvLeft.setText("退款");
                            tvRight.setText("催促发货");
                            tvLeft.setVisibility(View.VISIBLE);
                            tvRight.setVisibility(View.VISIBLE);
                            break;
                        case "3"://待收货
                            llExpress.setVisibility(View.GONE);
                            ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_wait_received));
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.GONE);
                            llDeliverTime.setVisibility(View.VISIBLE);
                            tvRight.setText("确认收货");
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            // Turns on the per-item express and return links in the adapter. No
                            // branch turns them off again, so they stay on through later reloads
                            // on this screen.
                            mAdapter.setExpress(true);
                            mAdapter.setReturn(true);
                            break;
                        case "4"://待评价
                            llExpress.setVisibility(View.GONE);
                            ivStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_order_pay_success));
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.VISIBLE);
                            llDeliverTime.setVisibility(View.VISIBLE);
                            tvRight.setText("立即评价");
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            mAdapter.setExpress(true);
                            mAdapter.setReturn(true);
                            break;
                        case "5":
                            llExpress.setVisibility(View.GONE);
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.VISIBLE);
                            llDeliverTime.setVisibility(View.VISIBLE);
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("删除");
                            break;
                        case "6":
                            llCreateTime.setVisibility(View.VISIBLE);
                            llExpress.setVisibility(View.GONE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.VISIBLE);
                            llDeliverTime.setVisibility(View.VISIBLE);
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("删除");
                            break;
                        case "7":
                            llExpress.setVisibility(View.GONE);
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            // Status "7" shows the deliver and receive rows only when their times
                            // are non-empty, and hides both buttons.
                            if (TextUtils.isEmpty(mMallOrderDetails.getDeliver_time())) {
                                llDeliverTime.setVisibility(View.GONE);
                            } else {
                                llDeliverTime.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(mMallOrderDetails.getReceive_time())) {
                                llReceiveTime.setVisibility(View.GONE);
                            } else {
                                llReceiveTime.setVisibility(View.VISIBLE);
                            }

                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.GONE);
                            break;
                        case "8":
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llReceiveTime.setVisibility(View.VISIBLE);
                            llDeliverTime.setVisibility(View.VISIBLE);
                            llExpress.setVisibility(View.GONE);
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("删除");
                            break;
                        case "12":
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.GONE);
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            break;
                        case "13":
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText("删除");
                            llCreateTime.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.VISIBLE);
                            break;


                    }


                    // The fields below are filled for every status, including rows the switch has
                    // just hidden.
                    tvStatusDesc.setText(mMallOrderDetails.getStatus_text());

                    // Joins the label, name and mobile with three spaces each. A name A and mobile
                    // B give "收货人   A   B".
                    tvName.setText("收货人   " + mMallOrderDetails.getConsignee_name() + "   " + mMallOrderDetails.getConsignee_mobile());
                    tvAddress.setText(mMallOrderDetails.getConsignee_address());
                    sn.setText(mMallOrderDetails.getSn());
                    payType.setText((mMallOrderDetails.getPay_type()));
                    // Prices show the raw server strings after a ¥ sign with no formatting. A
                    // total of "12.50" shows as "¥12.50".
                    totalPrice.setText("¥" + mMallOrderDetails.getTotal_price());
                    postage.setText("¥" + mMallOrderDetails.getPostage());
                    orderTotalPrice.setText("¥" + mMallOrderDetails.getOrder_total_price());
                    payTime.setText(mMallOrderDetails.getPay_time());

                    deliverTime.setText(mMallOrderDetails.getDeliver_time());
                    receiveTime.setText(mMallOrderDetails.getReceive_time());
                    // Joins the express title and waybill with a full-width colon, so title X and
                    // waybill 123 give "X：123". The express_url loaded as the logo image here is
                    // the same value the left button opens in WebAty.
                    expressTitle.setText(mMallOrderDetails.getExpress_title()+"：" + mMallOrderDetails.getWaybill());
                    GlideHelper.set(this, expressLogo, mMallOrderDetails.getExpress_url());
                    shouldPay.setText("¥" + mMallOrderDetails.getShould_pay());
                    tvShopName.setText(mMallOrderDetails.getStore_title());
                    createTime.setText(mMallOrderDetails.getCreate_time());
                    // Clears the previous list, which the adapter still holds, then points mList
                    // at the server list and gives that to the adapter. Afterwards mList and the
                    // adapter's data are the same object.
                    mList.clear();
                    mList = mMallOrderDetails.getGoods_list();
                    mAdapter.setNewData(mList);
                    // The refund row and its time appear only when refund_confirm_time is
                    // non-empty.
                    if (TextUtils.isEmpty(mMallOrderDetails.getRefund_confirm_time())) {
                        llRefundTime.setVisibility(View.GONE);
                    } else {
                        llRefundTime.setVisibility(View.VISIBLE);
                        tvRefundTime.setText(mMallOrderDetails.getRefund_confirm_time());
                    }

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

    /**
     * Same confirm, post and reload sequence as cancleOrder, but against home/mall/promptDelivery.
     */
    private void urge() {
        new AlertDialog.Builder(this).setMessage("确定催促发货？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RestClient.Builder().context(MallOrderDetailsAty.this).url("home/mall/promptDelivery")
                                .param("oid", mMallOrderDetails.getOid())
                                .failed(s -> {
                                    hideLoaingDialog();
                                    dialog.dismiss();
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    showErrorToast("网络错误请重试");
                                })
                                .success(s -> {
                                    hideLoaingDialog();
                                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                                    gteData();
                                    dialog.dismiss();
                                })
                                .build().post();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Posts the oid to home/mall/deleteOrder after confirmation. Success toasts the message and
     * finishes the activity instead of reloading. A network error switches to the error page
     * rather than showing a toast.
     */
    private void delete() {
        new AlertDialog.Builder(this).setMessage("确定删除订单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        RestClient.Builder().context(MallOrderDetailsAty.this).url("home/mall/deleteOrder")
                                .param("oid", mMallOrderDetails.getOid())
                                .failed(s -> {
                                    hideLoaingDialog();
                                    dialog.dismiss();
                                })
                                .error(e -> {
                                    hideLoaingDialog();
                                    showErrorPage();
                                })
                                .success(s -> {
                                    hideLoaingDialog();
                                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                                    dialog.dismiss();
                                    finish();
                                })
                                .build().post();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * 物流信息弹出框
     */
    private void showLogisticPopwindow() {
        // Builds a new popup 300 dp wide with wrap-content height, background level 0.5 and
        // outside-touchable off, and passes this activity as its view interface. It is shown
        // centered only when the tapped item had logistic info.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popwindow_personal_logistic)
                .setWidthAndHeight(dip2px(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(false)
                .create();
        if (logisticInfo != null) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Multiplies dp by the display density, adds 0.5 and truncates, which rounds positive values
     * to the nearest pixel. 300 dp at density 2.625 gives 787.5 + 0.5 = 788, and at density 1.5
     * gives 450.5, truncated to 450.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Fills the logistics popup layout from logisticInfo; any other layout id is ignored. Both
     * listeners dismiss the popup stored in popupWindow, which is the one from the latest
     * showLogisticPopwindow call.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            //物流信息
            case R.layout.popwindow_personal_logistic:
                TextView tvCarNum = view.findViewById(R.id.tv_car_num);
                TextView tvDriverName = view.findViewById(R.id.tv_driver_name);
                TextView tvDriverPhone = view.findViewById(R.id.tv_driver_phone);
                TextView tvDriverTime = view.findViewById(R.id.tv_driver_time);
                ImageView ivClose = view.findViewById(R.id.iv_close);
                LinearLayout llCallDriver = view.findViewById(R.id.ll_call_driver);
                // Without logistic info the text views keep their layout text, and
                // showLogisticPopwindow does not show the popup in that case.
                if (logisticInfo != null) {
                    tvCarNum.setText(logisticInfo.getLicence_plate_num());
                    tvDriverName.setText(logisticInfo.getDriver_name());
                    tvDriverPhone.setText(logisticInfo.getContact_number());
                    tvDriverTime.setText(logisticInfo.getPickup_time());
                }

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                llCallDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests the call to the driver's contact number, then closes the popup
                        // without waiting for the permission result.
                        if (logisticInfo != null) {
                            call(logisticInfo.getContact_number());
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Starts a direct call only after CALL_PHONE is granted, and a denial does nothing. The number
     * is appended to "tel:" unchanged.
     */
    private void call(String phone) {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(b -> {
                    if (b) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                });
    }
}
