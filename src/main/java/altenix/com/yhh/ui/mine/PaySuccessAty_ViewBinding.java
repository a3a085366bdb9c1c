/*
 * Fills PaySuccessAty's toolbar, amount, order number and back-home fields, and routes taps on the
 * back-home view to the activity's onClick. unbind nulls the four fields and then detaches that
 * listener.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

/**
 * Binds PaySuccessAty's views; a missing id throws at bind time.
 */
public class PaySuccessAty_ViewBinding implements Unbinder {
  private PaySuccessAty target;

  /**
   * Kept so unbind can take the listener off the back-home view.
   */
  private View tvBackHomeView;

  @UiThread
  public PaySuccessAty_ViewBinding(PaySuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessAty_ViewBinding(final PaySuccessAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Looked up untyped and then cast, since this one view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    // Debounced before forwarding, so rapid repeat taps on back-home are filtered.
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
    PaySuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.tvBackHome = null;

    // Detaching stops the view from referencing the activity through the listener.
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
