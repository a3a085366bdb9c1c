/*
 * Sets OptimizationAty's four @BindView fields from the layout and sets them to null on unbind.
 * Two of them are RecyclerViews told apart only by id. No listeners are attached here, because the
 * activity sets its own adapters and callbacks in initData.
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
 * Binds OptimizationAty's toolbar, title row, goods grid and refresh layout. unbind() may run only
 * once.
 */
public class OptimizationAty_ViewBinding implements Unbinder {
  private OptimizationAty target;

  @UiThread
  public OptimizationAty_ViewBinding(OptimizationAty target) {
    // Searches the window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimizationAty_ViewBinding(final OptimizationAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // recycler_title and recycler_view are both RecyclerViews, so swapping the ids would still
    // pass the type check but put the titles and the goods in each other's lists.
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizationAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
