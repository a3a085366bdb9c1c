/*
 * Binds the three @BindView fields of ActivitiesCouponAty to the views in its layout, and clears
 * them again on unbind. The views are looked up by id under a root view: the window's decor view
 * by default, or a view passed in.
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

public class ActivitiesCouponAty_ViewBinding implements Unbinder {
  private ActivitiesCouponAty target;

  @UiThread
  public ActivitiesCouponAty_ViewBinding(ActivitiesCouponAty target) {
    // Uses the activity window's decor view as the root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesCouponAty_ViewBinding(ActivitiesCouponAty target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the stated
    // class. The quoted field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesCouponAty target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
