/*
 * Binds the page's edit text, tab bar and pager to its fields, throwing if any id is missing or
 * has another type. Clicks on the edit text go to the page's onClick. unbind may run only once; it
 * clears the three fields and detaches that listener.
 */
package altenix.com.yhh.ui.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import altenix.com.yhh.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Kept so unbind can still remove the listener after it has cleared the page's field.
   */
  private View tvEditView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Debouncing ignores a second click until the first has been handled, so a double tap does not
    // flip edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tabLayout = null;
    target.viewPager = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
