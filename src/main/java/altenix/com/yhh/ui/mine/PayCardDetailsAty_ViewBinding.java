/*
 * Fills PayCardDetailsAty's toolbar, list and refresh layout from views looked up by id and type.
 * Taps on the time-filter view go to its onClick through a debouncing listener that ignores rapid
 * repeat taps. The one-argument constructor searches the activity window's decor view.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class PayCardDetailsAty_ViewBinding implements Unbinder {
  private PayCardDetailsAty target;

  private View tvTimeScreenView;

  @UiThread
  public PayCardDetailsAty_ViewBinding(PayCardDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCardDetailsAty_ViewBinding(final PayCardDetailsAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The time-filter view is not stored on the activity. tvTimeScreenView is its only reference,
    // kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_time_screeen, "method 'onClick'");
    tvTimeScreenView = view;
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
    PayCardDetailsAty target = this.target;
    // unbind runs once; target is cleared here, so a second call throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvTimeScreenView.setOnClickListener(null);
    tvTimeScreenView = null;
  }
}
