/*
 * Binds MyComplaintFragment's recyclerView and refreshLayout from a source view and clears them
 * again on unbind.
 */
package altenix.com.yhh.ui.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MyComplaintFragment_ViewBinding implements Unbinder {
  private MyComplaintFragment target;

  @UiThread
  public MyComplaintFragment_ViewBinding(MyComplaintFragment target, View source) {
    this.target = target;

    // Each lookup fails if source lacks the id or the view is not of the requested class, so the
    // layout must contain both.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of running twice.
    MyComplaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
