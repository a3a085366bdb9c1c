/*
 * Binds RuralRefundDetailsAty's six view fields from the activity's decor view or from a given
 * source view. Any id that is absent, or a view of an unexpected type, fails with an exception.
 * There are no click bindings, so unbind() only clears the target reference and then each field.
 * Because the target is nulled first, calling unbind() twice throws IllegalStateException.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class RuralRefundDetailsAty_ViewBinding implements Unbinder {
  private RuralRefundDetailsAty target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public RuralRefundDetailsAty_ViewBinding(RuralRefundDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralRefundDetailsAty_ViewBinding(RuralRefundDetailsAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralRefundDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvRefundReason = null;
  }
}
