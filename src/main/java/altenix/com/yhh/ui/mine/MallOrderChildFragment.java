/*
 * Shows one tab of mall orders as a paged, pull-to-refresh list and sends each order card's
 * buttons either to a server action or to another screen. initData wires the adapter, listeners
 * and empty view. requestData then loads page 1 through getData, and getDataLodeMore appends later
 * pages while advancing the page counter. The tapped order is stored in the item field, and the
 * confirm dialogs post that order's oid and reload page 1 on success. The logisticInfo field is
 * shared by the express-lookup callback, the popup it builds and getChildView, which fills the
 * popup and can start a phone call.
 */
package altenix.com.yhh.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.adapter.MallOrderChildAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.MallOrderChild;
import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.yhh.ui.index.mall.ApplyRefundBeforeShipmentAty;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.utils.UserManager;

/**
 * Implements CommonPopupWindow.ViewInterface, so the popup builder hands the inflated logistic
 * layout back through getChildView.
 */
public class MallOrderChildFragment extends BaseFgt implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MallOrderChildAdapter mMallOrderChildAdapter;
    private List<MallOrderChild> mList;
    /**
     * Order category sent as the type param on every list request; it comes from the fragment
     * arguments and stays null if none were passed.
     */
    private String type;
    /**
     * Order whose card button was tapped last; urge, cancleOrder, confirmReceipt, delete and
     * refund all read its oid, so it must be set before any of them runs.
     */
    MallOrderChild item;
    /**
     * Last page loaded; getData resets it to 1, and getDataLodeMore requests page + 1 but only
     * advances it when that page returned rows.
     */
    private int page = 1;
    private CommonPopupWindow popupWindow;
    /**
     * Logistics details shown in the popup; it is cleared on every express lookup and set only for
     * logistic type "2".
     */
    private MallOrderChild.GoodsListBean.LogisticInfoBean logisticInfo;

    @Override
    public int getLayoutId() {
        return R.layout.rural_order_child_fgt;
    }

    @Override
    public void initData() {
        // The refresh indicator is closed after a fixed 2000 ms delay, not when the reload's
        // response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            getData();
        });

        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Starts empty so the adapter has a list to bind before the first response replaces it in
        // getData.
        mList = new ArrayList<>();
        mMallOrderChildAdapter = new MallOrderChildAdapter(R.layout.item_mall_order_child, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mMallOrderChildAdapter);
        mMallOrderChildAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // This local item shadows the field, so opening the details screen does not change
            // which order the dialog actions use.
            MallOrderChild item = (MallOrderChild) adapter1.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("oid", item.getOid());
            startActivity(MallOrderDetailsAty.class, bundle);
        });

        mMallOrderChildAdapter.setOnLoadMoreListener(this::getDataLodeMore);

        mMallOrderChildAdapter.setListener(new MallOrderChildAdapter.LookExpressInfoListener() {
            @Override
            public void lookExpressInfo(BaseQuickAdapter adapter, int pos) {
                // Reset first so a previous order's details cannot show if this goods row is not
                // type "2".
                logisticInfo = null;
                // The adapter passed to this callback holds GoodsListBean rows, so pos indexes a
                // goods list rather than the order list.
                MallOrderChild.GoodsListBean item = (MallOrderChild.GoodsListBean) adapter.getData().get(pos);
                // Type "1" opens express_url in WebAty with type "3", type "2" shows the driver
                // popup, and any other value does nothing.
                if (item.getLogistic_type().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("info", item.getExpress_url());
                    startActivity(WebAty.class, bundle);

                } else if (item.getLogistic_type().equals("2")) {
                    logisticInfo = item.getLogistic_info();
                    showLogisticPopwindow();
                }

            }
        });

        // Shown by the adapter whenever its data is empty, for example when a tab has no orders.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        mMallOrderChildAdapter.setEmptyView(view);


        mMallOrderChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field rather than a local variable because the dialog methods
                // below read it later.
                item = (MallOrderChild) adapter.getItem(position);
                switch (view.getId()) {
                    // The left button's action depends on the order status; a status not listed
                    // here leaves the tap without effect.
                    case R.id.tv_left:
                        switch (item.getStatus()) {
                            case "1"://等待买家付款
                                cancleOrder();
                                break;
                            case "2"://等待卖家发货
                                Bundle bundle = new Bundle();
                                bundle.putString("oid", item.getOid());
                                startActivity(ApplyRefundBeforeShipmentAty.class, bundle);
                                break;
                            case "3"://等待买家收货
                            case "4"://已收货-待评价
                            case "5"://已评价
                            case "12"://已取消
                            case "13"://已退款
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("type", "3");
                                bundle2.putString("info", item.getExpress_url());
                                startActivity(WebAty.class, bundle2);
                                break;
                        }
                        break;
                    // The right button's action also depends on status; for example status "3"
                    // opens the receipt dialog and status "7" opens the details screen.
                    case R.id.tv_right:
                        switch (item.getStatus()) {
                            case "1"://等待买家付款
                                Bundle bundle = new Bundle();
                                bundle.putString("oid", item.getOid());
                                bundle.putString("type", "1");
                                bundle.putBoolean("isOrder", true);
                                startActivity(PayOrderAty.class, bundle);
                                break;
                            case "2"://待发货-催单按键图标
                                urge();
                                break;
                            case "3"://买家待收货-收货按键
                                confirmReceipt();
                                break;
                            case "4"://已收货-待评价（评价）
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("oid", item.getOid());
                                startActivity(MallOrderCommentAty.class, bundle1);
                                break;
                            case "5"://已评价 删除订单
                            // Statuses "5", "6", "8" and "13" all fall through to the same delete
                            // dialog.
                            case "6"://按键删除
                            case "8":
                            case "13"://已退款
                                delete();
                                break;
                            case "7"://退款
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("oid", item.getOid());
                                startActivity(MallOrderDetailsAty.class, bundle3);
                                break;

                        }
                        break;
                }

            }
        });
    }

    /**
     * Nothing is loaded for a logged-out user; otherwise the loading dialog shown here is hidden
     * in each of getData's callbacks.
     */
    @Override
    public void requestData() {
        if (UserManager.isLogin()) {
            showLoadingDialog();
            getData();
        }
    }

    /**
     * Asks for confirmation, then posts promptDelivery for the stored order; on success it shows
     * the server's message and reloads page 1.
     */
    private void urge() {
        new AlertDialog.Builder(getContext()).setMessage("确定催促发货？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RestClient.Builder()
                        .context(getContext())
                        .url("home/mall/promptDelivery")
                        .param("oid", item.getOid())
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
                            getData();
                            dialog.dismiss();
                        }).build().post();
                // The dialog closes as soon as the request is queued, without waiting for the
                // response.
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same confirm-and-post flow as urge, against cancelOrder.
     */
    private void cancleOrder() {
        new AlertDialog.Builder(getContext()).setMessage("确定取消该订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RestClient.Builder()
                        .context(getContext())
                        .url("home/mall/cancelOrder")
                        .param("oid", item.getOid())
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
                            getData();
                            dialog.dismiss();
                        }).build().post();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same confirm-and-post flow as urge, against confirmOrder.
     */
    private void confirmReceipt() {
        new AlertDialog.Builder(getContext()).setMessage("确定收货？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RestClient.Builder()
                        .context(getContext())
                        .url("home/mall/confirmOrder")
                        .param("oid", item.getOid())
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
                            getData();
                            dialog.dismiss();
                        }).build().post();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same confirm-and-post flow as urge, against deleteOrder.
     */
    private void delete() {
        new AlertDialog.Builder(getContext()).setMessage("确定删除订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RestClient.Builder()
                        .context(getContext())
                        .url("home/mall/deleteOrder")
                        .param("oid", item.getOid())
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
                            getData();
                            dialog.dismiss();
                        }).build().post();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same confirm-and-post flow, against the refund endpoint; here the failed and success
     * callbacks do not touch the dialog.
     */
    private void refund() {
        new AlertDialog.Builder(getContext()).setMessage("确定退款？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                RestClient.Builder()
                        .context(getContext())
                        .url("home/mall/refund")
                        .param("oid", item.getOid())
                        .failed(s -> {
                            hideLoaingDialog();
                        })
                        .error(e -> {
                            hideLoaingDialog();
                            showErrorToast("网络错误请重试");
                        })
                        .success(s -> {
                            hideLoaingDialog();
                            showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                            getData();
                        }).build().post();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Called by the adapter when the list is scrolled to its end; it asks for the page after the
     * current one with the same type.
     */
    private void getDataLodeMore() {
        RestClient.Builder()
                .context(getContext())
                .url("home/mall/storeOrderList")
                .param("page", page + 1 + "")
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    List<MallOrderChild> arrayList = AppJsonUtil.getArrayList(s, MallOrderChild.class);
                    // A non-empty page is appended and counted, and an empty page ends paging
                    // while leaving page unchanged, so with page 3 an empty reply to page 4 keeps
                    // page at 3.
                    if (arrayList.size() > 0) {
                        mMallOrderChildAdapter.addData(arrayList);
                        page++;
                        mMallOrderChildAdapter.loadMoreComplete();
                    } else {
                        mMallOrderChildAdapter.loadMoreEnd();
                    }
                })
                .error(e -> {
                    hideLoaingDialog();
                    // A network error switches to the error page and marks load-more as failed, so
                    // the adapter shows its retry state.
                    showErrorPage();
                    mMallOrderChildAdapter.loadMoreFail();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    mMallOrderChildAdapter.loadMoreFail();
                }).build().post();
    }

    /**
     * Reloads page 1 and replaces the whole list; every successful order action and
     * pull-to-refresh ends here.
     */
    final void getData() {
        RestClient.Builder()
                .context(getContext())
                .url("home/mall/storeOrderList")
                .param("page", 1 + "")
                .param("type", type)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    page = 1;
                    mList.clear();
                    // mList is reassigned to the parsed list and then handed to setNewData, so the
                    // field and the adapter's data stay the same list for later addData calls.
                    mList = AppJsonUtil.getArrayList(s, MallOrderChild.class);
                    mMallOrderChildAdapter.setNewData(mList);
                    // Re-enables paging so a list that hit loadMoreEnd earlier can page again
                    // after the reload.
                    mMallOrderChildAdapter.setEnableLoadMore(true);
                    Log.e("tag", "订单的大小   " + mList.size());

                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    // A server-side failure keeps the current rows on screen instead of showing
                    // the error page.
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
    }


    /**
     * The builder gets this fragment as its view callback, so getChildView fills the popup; the
     * popup is always built but shown only when logistic details exist.
     */
    private void showLogisticPopwindow() {
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(R.layout.popwindow_personal_logistic)
                .setWidthAndHeight(dip2px(getActivity(), 300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)//值在0.0到1.0之间，1.0是全暗，0.0是全透明，默认是全透明
                .setViewOnclickListener(this)
                .setOutsideTouchable(false)//点击背景页面是否消失，默认可以点击消失
                .create();

        if (logisticInfo != null)
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel; for example 300 dp at density 2.75
     * gives 300 × 2.75 + 0.5 = 825.5, which truncates to 825.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Only the logistic popup layout is handled; for other layout ids nothing is wired.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popwindow_personal_logistic:
                TextView carNum = view.findViewById(R.id.tv_car_num);
                TextView driveName = view.findViewById(R.id.tv_driver_name);
                TextView driveTel = view.findViewById(R.id.tv_driver_phone);
                TextView time = view.findViewById(R.id.tv_driver_time);
                ImageView close = view.findViewById(R.id.iv_close);
                LinearLayout callDriver = view.findViewById(R.id.ll_call_driver);
                // Without details, the text views keep whatever the layout defines.
                if (logisticInfo != null) {
                    carNum.setText(logisticInfo.getLicence_plate_num());
                    driveName.setText(logisticInfo.getDriver_name());
                    driveTel.setText(logisticInfo.getContact_number());
                    time.setText(logisticInfo.getPickup_time());
                }
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                callDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup stays open if no details are set; otherwise the call is
                        // started and the popup is closed.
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
     * Requests CALL_PHONE at runtime and dials the number directly with ACTION_CALL only if it is
     * granted; if it is refused, nothing happens.
     */
    private void call(String tel) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + tel)));
                    }
                });
    }
}
