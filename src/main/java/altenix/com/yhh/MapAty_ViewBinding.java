/*
 * Links MapAty's mToolbar field to the m_toolbar view and clears it again on unbind, in the form
 * ButterKnife binders take.
 */
package altenix.com.yhh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapAty_ViewBinding implements Unbinder {
  private MapAty target;

  @UiThread
  public MapAty_ViewBinding(MapAty target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAty_ViewBinding(MapAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAty target = this.target;
    // A binder can be unbound only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
