/*
 * Looks up each view the fragment needs in the inflated layout and stores it in the matching
 * field. It sends clicks on four views to the fragment's onClick, which tells them apart by id.
 * unbind clears those fields and detaches the listeners, and may run only once.
 */
package altenix.com.yhh.ui.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class RuralShoppingCartFragment_ViewBinding implements Unbinder {
  private RuralShoppingCartFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. tv_all_check has no
   * field in the fragment, so it is held only here.
   */
  private View ivAllCheckView;

  private View tvCalcDeleteView;

  private View tvCancelInvalidView;

  private View tvAllCheckView;

  @UiThread
  public RuralShoppingCartFragment_ViewBinding(final RuralShoppingCartFragment target,
      View source) {
    this.target = target;

    View view;
    // A required view fails with an exception naming the field if the id is absent or the type
    // does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_check, "field 'ivAllCheck' and method 'onClick'");
    target.ivAllCheck = Utils.castView(view, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    ivAllCheckView = view;
    // All four listeners forward to the same onClick. The debouncing base class drops a click that
    // arrives too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllCheck = Utils.findRequiredViewAsType(source, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calc_delete, "field 'tvCalcDelete' and method 'onClick'");
    target.tvCalcDelete = Utils.castView(view, R.id.tv_calc_delete, "field 'tvCalcDelete'", TextView.class);
    tvCalcDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_invalid, "field 'tvCancelInvalid' and method 'onClick'");
    target.tvCancelInvalid = Utils.castView(view, R.id.tv_cancel_invalid, "field 'tvCancelInvalid'", TextView.class);
    tvCancelInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for its click only, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_all_check, "method 'onClick'");
    tvAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuralShoppingCartFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's menuClick returns early instead of touching views
    // that are gone.
    target.recyclerView = null;
    target.ivAllCheck = null;
    target.llAllCheck = null;
    target.tvTotal = null;
    target.tvTotalPrice = null;
    target.tvCalcDelete = null;
    target.tvCancelInvalid = null;
    target.refreshLayout = null;

    ivAllCheckView.setOnClickListener(null);
    ivAllCheckView = null;
    tvCalcDeleteView.setOnClickListener(null);
    tvCalcDeleteView = null;
    tvCancelInvalidView.setOnClickListener(null);
    tvCancelInvalidView = null;
    tvAllCheckView.setOnClickListener(null);
    tvAllCheckView = null;
  }
}
