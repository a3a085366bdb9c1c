/*
 * Finds the toolbar, tab layout and pager in a view tree and stores them in the activity's fields.
 * unbind nulls all three, releases the activity, and may run only once.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import altenix.com.yhh.R;

/**
 * Binds RuralCommentAty's toolbar, tabs and pager; a missing id throws at bind time.
 */
public class RuralCommentAty_ViewBinding implements Unbinder {
  private RuralCommentAty target;

  @UiThread
  public RuralCommentAty_ViewBinding(RuralCommentAty target) {
    // Without an explicit view the decor view is searched, and it holds the content only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuralCommentAty_ViewBinding(RuralCommentAty target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredViewAsType also casts, so a tab_layout that is not a TabLayout fails here as
    // well.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralCommentAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
