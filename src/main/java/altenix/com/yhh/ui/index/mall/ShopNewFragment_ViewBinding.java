/*
 * Connects the single grid view of a ShopNewFragment to its field from the inflated layout, and
 * nulls it on unbind. The lookup requires the id to exist as a RecyclerView, and unbind throws if
 * it is called a second time.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class ShopNewFragment_ViewBinding implements Unbinder {
  private ShopNewFragment target;

  @UiThread
  public ShopNewFragment_ViewBinding(ShopNewFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
