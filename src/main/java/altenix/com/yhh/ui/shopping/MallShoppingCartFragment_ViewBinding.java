/*
 * Wires the cart fragment's views to its fields and routes four clickable views to its single
 * onClick(View), which tells them apart by the view it receives. The constructor looks up every
 * view in the given root and throws if one is missing or has another type. unbind may then run
 * only once: it clears the fragment's fields and removes the four listeners set here.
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

public class MallShoppingCartFragment_ViewBinding implements Unbinder {
  private MallShoppingCartFragment target;

  /**
   * Each clickable view is also kept here, apart from the fragment's field, so unbind can detach
   * its listener. This includes tv_all_check, which has no field on the fragment.
   */
  private View ivAllCheckView;

  private View tvAllCheckView;

  private View tvCalcDeleteView;

  private View tvCancelInvalidView;

  @UiThread
  public MallShoppingCartFragment_ViewBinding(final MallShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view is not a RecyclerView, so a layout change fails here rather than as a
    // null later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_check, "field 'ivAllCheck' and method 'onClick'");
    target.ivAllCheck = Utils.castView(view, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    ivAllCheckView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches onClick once.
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
    // The text beside the check icon is bound only for its click; it and iv_all_check both go to
    // the same onClick.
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
    MallShoppingCartFragment target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing the target right after is
    // what makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivAllCheck = null;
    target.llAllCheck = null;
    target.tvTotal = null;
    target.tvTotalPrice = null;
    target.tvCalcDelete = null;
    target.tvCancelInvalid = null;
    target.refreshLayout = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the fragment.
    ivAllCheckView.setOnClickListener(null);
    ivAllCheckView = null;
    tvAllCheckView.setOnClickListener(null);
    tvAllCheckView = null;
    tvCalcDeleteView.setOnClickListener(null);
    tvCalcDeleteView = null;
    tvCancelInvalidView.setOnClickListener(null);
    tvCancelInvalidView = null;
  }
}
