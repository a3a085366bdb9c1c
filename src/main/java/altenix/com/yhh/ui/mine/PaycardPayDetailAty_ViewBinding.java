/*
 * Binds PaycardPayDetailAty's toolbar, the pay number and time text views and its two recycler
 * views, then nulls all five in unbind. Every lookup is required and typed, so a missing id or a
 * different view class throws during construction.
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

public class PaycardPayDetailAty_ViewBinding implements Unbinder {
  private PaycardPayDetailAty target;

  @UiThread
  public PaycardPayDetailAty_ViewBinding(PaycardPayDetailAty target) {
    // The activity form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaycardPayDetailAty_ViewBinding(PaycardPayDetailAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // recyclerOrder and recyclerPaycard come from separate ids, so the order list and the card
    // list bind to distinct views.
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.recyclerPaycard = Utils.findRequiredViewAsType(source, R.id.recycler_paycard, "field 'recyclerPaycard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaycardPayDetailAty target = this.target;
    // Only one unbind is allowed; target is null after it, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPaySn = null;
    target.tvTime = null;
    target.recyclerOrder = null;
    target.recyclerPaycard = null;
  }
}
