/*
 * Binds the recycler view and refresh layout to MallRefundAfterSaleFragment from a given root view
 * and nulls them again on unbind.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MallRefundAfterSaleFragment_ViewBinding implements Unbinder {
  private MallRefundAfterSaleFragment target;

  @UiThread
  public MallRefundAfterSaleFragment_ViewBinding(MallRefundAfterSaleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallRefundAfterSaleFragment target = this.target;
    // A second unbind throws; the target is cleared first so that any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references after the fragment's view goes away keeps the views from being
    // held by the fragment.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
