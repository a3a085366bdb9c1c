/*
 * Binds the person-management screen's three view fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind nulls the fields once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class GoOutPersonManagerAty_ViewBinding implements Unbinder {
  private GoOutPersonManagerAty target;

  @UiThread
  public GoOutPersonManagerAty_ViewBinding(GoOutPersonManagerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoOutPersonManagerAty_ViewBinding(GoOutPersonManagerAty target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoOutPersonManagerAty target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mToolbar = null;
    target.refreshLayout = null;
  }
}
