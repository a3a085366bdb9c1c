/*
 * Connects the three views a ShopIndexFragment uses to its fields from the inflated layout, and
 * nulls them again on unbind. Each lookup requires its id to exist with the named type. unbind may
 * run only once. Nulling the fields is what the fragment's banner null check relies on when a
 * response arrives late.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import altenix.com.yhh.R;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  private ShopIndexFragment target;

  @UiThread
  public ShopIndexFragment_ViewBinding(ShopIndexFragment target, View source) {
    this.target = target;

    target.recyclerDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'recyclerDiscount'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDiscount = null;
    target.banner = null;
    target.recyclerContent = null;
  }
}
