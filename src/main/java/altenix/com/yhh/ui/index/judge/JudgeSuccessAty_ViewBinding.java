/*
 * Fills JudgeSuccessAty's view fields with views found by id under a root view, and routes taps on
 * the finish button to target.onClick; unbind reverses both. The one-argument constructor searches
 * the window's decor view, so the activity's layout must be set first. The binder holds the target
 * from construction until unbind, which may run only once.
 */
package altenix.com.yhh.ui.index.judge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class JudgeSuccessAty_ViewBinding implements Unbinder {
  private JudgeSuccessAty target;

  /**
   * Kept so unbind can remove the click listener after target.tvFinish has been set to null.
   */
  private View tvFinishView;

  @UiThread
  public JudgeSuccessAty_ViewBinding(JudgeSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeSuccessAty_ViewBinding(final JudgeSuccessAty target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from the layout or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvTicketSn = Utils.findRequiredViewAsType(source, R.id.tv_ticket_sn, "field 'tvTicketSn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it after
    // the previous one, so a double tap does not run finish() twice.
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
    JudgeSuccessAty target = this.target;
    // A second unbind fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvActivityTitle = null;
    target.tvTicketSn = null;
    target.tvTime = null;
    target.tvStore = null;
    target.tvAddress = null;
    target.tvFinish = null;

    // Removing the listener releases the anonymous class's reference to target, which it captured
    // from the final constructor parameter.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
