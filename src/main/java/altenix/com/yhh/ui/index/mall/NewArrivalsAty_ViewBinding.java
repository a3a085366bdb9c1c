/*
 * Sets NewArrivalsAty's toolbar, RecyclerView and SmartRefreshLayout from the layout and sets them
 * to null on unbind. No listeners are attached, so refresh and tap handling is not wired here.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

/**
 * Binds NewArrivalsAty's toolbar, grid and refresh layout. unbind() may run only once.
 */
public class NewArrivalsAty_ViewBinding implements Unbinder {
  private NewArrivalsAty target;

  @UiThread
  public NewArrivalsAty_ViewBinding(NewArrivalsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewArrivalsAty_ViewBinding(final NewArrivalsAty target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view is not of the
    // stated class, so a layout change fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewArrivalsAty target = this.target;
    // Guards against a second unbind; this.target is set to null right after, so the binder no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
