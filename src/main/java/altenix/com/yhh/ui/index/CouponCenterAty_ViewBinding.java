/*
 * Binds CouponCenterAty's mToolbar by id and clears it again on unbind.
 */
package altenix.com.yhh.ui.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class CouponCenterAty_ViewBinding implements Unbinder {
  private CouponCenterAty target;

  @UiThread
  public CouponCenterAty_ViewBinding(CouponCenterAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookup of m_toolbar fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterAty_ViewBinding(CouponCenterAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterAty target = this.target;
    // A second unbind throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
