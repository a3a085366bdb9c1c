/*
 * Binds the toolbar and the category RecyclerView of ShopClassifyAty into its fields with
 * ButterKnife, and unbind nulls both again. A lookup throws if either ID is missing or has another
 * view type; a second unbind throws because target is cleared first.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ShopClassifyAty_ViewBinding implements Unbinder {
  private ShopClassifyAty target;

  @UiThread
  public ShopClassifyAty_ViewBinding(ShopClassifyAty target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassifyAty_ViewBinding(ShopClassifyAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.refreshLayout = null;
  }
}
