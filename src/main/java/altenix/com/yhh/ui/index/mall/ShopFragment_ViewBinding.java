/*
 * Connects the views in a ShopFragment's layout to the fragment's fields, and sends clicks from
 * five of those views to the fragment's single onClick method. The constructor runs on the UI
 * thread against an inflated layout. It looks up each required id, casts the view, and keeps each
 * clickable view in a field of this class. unbind reverses this exactly once: it nulls the
 * fragment's fields and removes the listeners attached here.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means unbind has already run.
   */
  private ShopFragment target;

  /**
   * This field and the four below hold the views that got click listeners, so that unbind can
   * detach them. The other bound views need no such cleanup.
   */
  private View comprehensiveView;

  private View salesView;

  private View priceView;

  private View haveView;

  private View listTypeView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description if the id is absent, so
    // the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onClick'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    comprehensiveView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. Every clickable view forwards to the same target.onClick, which must tell the views
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivComprehensiveArrow = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_arrow, "field 'ivComprehensiveArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_have, "field 'tvHave' and method 'onClick'");
    target.tvHave = Utils.castView(view, R.id.tv_have, "field 'tvHave'", TextView.class);
    haveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'ivListType' and method 'onClick'");
    target.ivListType = Utils.castView(view, R.id.iv_list_type, "field 'ivListType'", ImageView.class);
    listTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.ivSalesSort = Utils.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'ivSalesSort'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvComprehensive = null;
    target.ivComprehensiveArrow = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivSort = null;
    target.tvHave = null;
    target.ivListType = null;
    target.recyclerContent = null;
    target.ivSalesSort = null;
    target.refreshLayout = null;
    target.screen = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the fragment.
    comprehensiveView.setOnClickListener(null);
    comprehensiveView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    haveView.setOnClickListener(null);
    haveView = null;
    listTypeView.setOnClickListener(null);
    listTypeView = null;
  }
}
