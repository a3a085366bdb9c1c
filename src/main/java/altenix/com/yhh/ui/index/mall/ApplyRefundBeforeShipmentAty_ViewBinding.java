/*
 * Binds the refund screen's views from a root view and routes taps on the shop name, refund reason
 * and submit views to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one looks up each id, casts it to the field's type and stores
 * it on the activity. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind works once: it clears target first and throws on a second call.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ApplyRefundBeforeShipmentAty_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private ApplyRefundBeforeShipmentAty target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View view2131297346;

  private View view2131297284;

  private View view2131297324;

  @UiThread
  public ApplyRefundBeforeShipmentAty_ViewBinding(ApplyRefundBeforeShipmentAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundBeforeShipmentAty_ViewBinding(final ApplyRefundBeforeShipmentAty target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view2131297324 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive while an earlier tap is still
    // being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason' and method 'onClick'");
    target.tvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_apply, "field 'tvSubmitApply' and method 'onClick'");
    target.tvSubmitApply = Utils.castView(view, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundBeforeShipmentAty target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvShopName = null;
    target.recyclerView = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;
    target.etContent = null;
    target.tvSubmitApply = null;

    // With the listeners removed, these views no longer call back into the activity after unbind.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
  }
}
