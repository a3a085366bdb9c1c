/*
 * Binds the views of an order-detail screen to fields on MallOrderDetailsAty and sends clicks on
 * three text views to its onClick. The constructor finds each required view by resource id under
 * the given root, casts it to the field's type and stores it on the target. It also keeps the
 * three clickable views in its own fields so that unbind can detach their listeners. The binding
 * holds the target until unbind clears it, and unbind may run only once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class MallOrderDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared, which unbind checks before doing anything.
   */
  private MallOrderDetailsAty target;

  /**
   * Kept apart from target.tvService because unbind nulls the target's fields first and still
   * needs this view to remove its listener.
   */
  private View tvServiceView;

  /**
   * Same role as tvServiceView, for the view bound to tvRight.
   */
  private View tvRightView;

  /**
   * Same role as tvServiceView, for the view bound to tvLeft.
   */
  private View tvLeftView;

  @UiThread
  public MallOrderDetailsAty_ViewBinding(MallOrderDetailsAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderDetailsAty_ViewBinding(final MallOrderDetailsAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error when the id is missing or the view has another class; the
    // quoted text only names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.llOrderTatus = Utils.findRequiredViewAsType(source, R.id.ll_order_tatus, "field 'llOrderTatus'", LinearLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    // vLine and vLine2 are bound as plain View, so no cast is checked for them.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
    target.recyclerGoodsList = Utils.findRequiredViewAsType(source, R.id.recycler_goods_list, "field 'recyclerGoodsList'", RecyclerView.class);
    target.llGoodsListInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_list_info, "field 'llGoodsListInfo'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // Clickable views are looked up once; the same view is then cast for the field and given a
    // listener, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables itself on the
    // next main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same target.onClick, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest of the fields are plain lookups with no listeners, bound in the same way as above.
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
    target.shouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'shouldPay'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.deliverTime = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'deliverTime'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
    target.expressLogo = Utils.findRequiredViewAsType(source, R.id.express_logo, "field 'expressLogo'", ImageView.class);
    target.expressTitle = Utils.findRequiredViewAsType(source, R.id.express_title, "field 'expressTitle'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time, "field 'llDeliverTime'", LinearLayout.class);
    target.llReceiveTime = Utils.findRequiredViewAsType(source, R.id.ll_receive_time, "field 'llReceiveTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailsAty target = this.target;
    // A second call throws instead of doing nothing; the target is cleared right after, so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; after unbind the
    // activity must not use these fields.
    target.mToolbar = null;
    target.ivStatusIcon = null;
    target.tvStatusDesc = null;
    target.llOrderTatus = null;
    target.llExpress = null;
    target.ivLocation = null;
    target.tvName = null;
    target.tvAddress = null;
    target.clAddress = null;
    target.vLine = null;
    target.tvShopName = null;
    target.rlShopName = null;
    target.recyclerGoodsList = null;
    target.llGoodsListInfo = null;
    target.vLine2 = null;
    target.llOrderInfo = null;
    target.tvService = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.rlBtn = null;
    target.totalPrice = null;
    target.postage = null;
    target.orderTotalPrice = null;
    target.shouldPay = null;
    target.sn = null;
    target.payType = null;
    target.payTime = null;
    target.deliverTime = null;
    target.receiveTime = null;
    target.expressLogo = null;
    target.expressTitle = null;
    target.createTime = null;
    target.llCreateTime = null;
    target.llPayTime = null;
    target.llDeliverTime = null;
    target.llReceiveTime = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;

    // Listeners are removed through the saved views because the target's fields are already null;
    // this also drops the anonymous listeners, which capture the activity.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
