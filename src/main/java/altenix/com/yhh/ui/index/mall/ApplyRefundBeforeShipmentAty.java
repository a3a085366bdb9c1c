/*
 * Screen for asking a refund on an order before it ships. initData takes the order id from the
 * intent and attaches an empty goods list to the adapter. requestData then fetches the store name,
 * the goods and the refund reasons for that id. Tapping the reason label opens a bottom popup
 * whose wheel lists the reason titles, and confirming stores the picked title. Submitting posts
 * the order id, that reason and the typed description, and closes the screen on success. The
 * goodsList and reasonList fields are filled by the fetch and read by the adapter and the popup.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ApplyRefundGoodsInfoAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.ApplyRefundBeforeInfo;
import altenix.com.inory.popupwindow.CommonPopupWindow;

public class ApplyRefundBeforeShipmentAty extends BaseAty implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Reasons from the last successful fetch; the wheel shows their titles in this same order, so
     * a wheel index maps straight to an element here.
     */
    List<ApplyRefundBeforeInfo.RefundReasonBean> reasonList;
    /**
     * Sent as the "oid" parameter of both requests; keeps its empty default unless the intent
     * extras carry an "oid" string.
     */
    String oid = "";
    ApplyRefundGoodsInfoAdapter mAdapter;
    ApplyRefundBeforeInfo info;
    CommonPopupWindow popupWindow;
    TextView tvTitle, tvConfirm, tvCancel;

    List<ApplyRefundBeforeInfo.GoodsInfoBean> goodsList;

    /**
     * Values posted by refund(): reason is set only by confirming the popup, and desc is read from
     * the text box at submit time.
     */
    String reason = "", desc = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "申请退款");

        if (getIntent().getExtras().getString("oid") != null ) oid = getIntent().getExtras().getString("oid");

        goodsList = new ArrayList<>();
        reasonList = new ArrayList<>();
        // The adapter is built on the same list object that getData later clears and refills in
        // place.
        mAdapter = new ApplyRefundGoodsInfoAdapter(R.layout.item_goods_apply_refund, goodsList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        // The loading dialog opened here is closed again by each of the success, failed and error
        // callbacks in getData.
        showLoadingDialog();
        getData();
    }

    @Override
    @OnClick({R.id.tv_refund_reason, R.id.tv_shop_name, R.id.tv_submit_apply})
    public void onClick(View view) {
        super.onClick(view);

        // The root view only serves as the anchor that showAtLocation needs to place the popup at
        // the bottom of the window.
        View contentView = view.getRootView();

        switch (view.getId()) {
            // A shop name tap is bound but gets no handling here beyond what super.onClick does.
            case R.id.tv_shop_name:
                break;
            case R.id.tv_refund_reason:
                // The current popup field, null on the first tap, is passed in and the result
                // stored back so the confirm and cancel listeners can dismiss it; this activity is
                // the ViewInterface that fills in the layout.
                popupWindow = showPopupWindow(popupWindow, R.layout.popwindow_complaint_reason, 0.5f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this);
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_submit_apply:
                refund();
                break;
        }
    }

    private void getData() {
        RestClient.Builder()
                .context(this)
                .url("home/mall/orderRefund")
                .param("oid", oid)
                .success(object -> {
                    hideLoaingDialog();
                    showContentPage();

                    // Both lists are refilled in place rather than replaced, because the adapter
                    // keeps a reference to goodsList.
                    info = AppJsonUtil.getObject(object, ApplyRefundBeforeInfo.class);
                    tvShopName.setText(info.getStore_title());
                    if (goodsList.size() > 0) goodsList.clear();
                    goodsList.addAll(info.getGoods_info());
                    mAdapter.setNewData(goodsList);

                    if (reasonList.size() > 0) reasonList.clear();
                    reasonList.addAll(info.getRefund_reason());
                }).failed(msg -> {
            hideLoaingDialog();
            showContentPage();
        }).error(exception -> {
            hideLoaingDialog();
            showErrorPage();
        })
                .build()
                .post();
    }

    private void refund() {
        // The description is taken at submit time, so all text typed up to the tap is sent; reason
        // is whatever the popup last confirmed, or empty.
        desc = etContent.getText().toString();
        RestClient.Builder()
                .context(this)
                .url("home/mall/refund")
                .param("oid", oid)
                .param("reason", reason)
                .param("desc", desc)
                .failed(msg -> {
                    hideLoaingDialog();
                })
                .error(exception -> {
                    hideLoaingDialog();
                    showErrorToast("网络错误请重试");
                })
                .success(object -> {
                    // Success closes the screen without passing a result back.
                    hideLoaingDialog();
                    finish();
                })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.refund_before_shipments_aty;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the reason popup layout is set up here; any other layout id falls through
        // untouched.
        switch (layoutResId) {
            case R.layout.popwindow_complaint_reason:
                // The stored reason is cleared each time this layout is set up, so only a later
                // confirm tap sets it again.
                reason = "";

                WheelPicker wheelReason = (WheelPicker) view.findViewById(R.id.wheel_reason);
                // The wheel starts on the first reason title, in list order.
                wheelReason.setData(format(reasonList));
                wheelReason.setSelectedItemPosition(0);

                tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("请选择退款原因");

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bounds check covers an empty reason list, where no index is valid;
                        // with three reasons and the wheel on index 1, the second title becomes
                        // both the posted reason and the label text.
                        int position = wheelReason.getSelectedItemPosition();
                        if (position >= 0 && position < reasonList.size()) {
                            reason = reasonList.get(position).getTitle();
                            tvRefundReason.setText(reason);
                        }
                        // The popup closes whether or not a reason was taken.
                        popupWindow.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Maps each reason to its title in the same order; an empty list gives an empty list.
     */
    private List<String> format(List<ApplyRefundBeforeInfo.RefundReasonBean> list) {
        List<String> titles = new ArrayList<>();
        for (ApplyRefundBeforeInfo.RefundReasonBean ordersBeans : list) {
            titles.add(ordersBeans.getTitle());
        }
        return titles;
    }
}
