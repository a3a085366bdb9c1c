/*
 * Connects GoodsListAty's seventeen view fields to the layout and attaches nine click listeners,
 * each forwarding the tapped view to the same target.onClick. Seven of the clickable views are
 * also stored in fields of the activity; the go-top and cart views are held only by this binder.
 * Every clickable view is kept in a private field here, so unbind can detach its listener after
 * the activity's fields have been set to null.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

/**
 * Binds GoodsListAty's views and sends the sort, filter, list-type, classify, cart and go-top taps
 * to target.onClick, which tells them apart by id. unbind() may run only once.
 */
public class GoodsListAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and checked by unbind so it runs once.
   */
  private GoodsListAty target;

  /**
   * The nine clickable views are held here so unbind can remove their listeners even though it
   * clears the activity's fields first.
   */
  private View mTvComprehensiveView;

  private View mTvSalesView;

  private View mTvPriceView;

  private View mIvListTypeView;

  private View mIvShopClassifyView;

  private View mTvHaveView;

  private View mTvProductAreaView;

  /**
   * GoodsListAty has no field for the go-top and cart views, so this reference and
   * mIvShoppingCartView are the binder's only way to clear their listeners.
   */
  private View mIvGoTopView;

  private View mIvShoppingCartView;

  @UiThread
  public GoodsListAty_ViewBinding(GoodsListAty target) {
    // Passes the decor view as root, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListAty_ViewBinding(final GoodsListAty target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup, and the listener is set on it
    // after the cast.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", ConstraintLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    // The description names both the field and the onClick method, so the exception for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onClick'");
    // castView checks that the found view is a TextView and throws IllegalStateException
    // otherwise, before any listener is attached.
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    mTvComprehensiveView = view;
    // target is captured from the final parameter and stays reachable through this listener until
    // unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow and sort icons are bound between their labels but get no listener; only the labels
    // react to taps.
    target.ivComprehensiveArrow = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_arrow, "field 'ivComprehensiveArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    mTvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSalesSort = Utils.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'ivSalesSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    mTvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    // Unlike the sort icons, this ImageView takes taps, and it is cast to ImageView rather than
    // TextView.
    view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'ivListType' and method 'onClick'");
    target.ivListType = Utils.castView(view, R.id.iv_list_type, "field 'ivListType'", ImageView.class);
    mIvListTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_classify, "field 'ivShopClassify' and method 'onClick'");
    target.ivShopClassify = Utils.castView(view, R.id.iv_shop_classify, "field 'ivShopClassify'", ImageView.class);
    mIvShopClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have, "field 'tvHave' and method 'onClick'");
    target.tvHave = Utils.castView(view, R.id.tv_have, "field 'tvHave'", TextView.class);
    mTvHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_area, "field 'tvProductArea' and method 'onClick'");
    target.tvProductArea = Utils.castView(view, R.id.tv_product_area, "field 'tvProductArea'", TextView.class);
    mTvProductAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivProductArea = Utils.findRequiredViewAsType(source, R.id.iv_product_area, "field 'ivProductArea'", ImageView.class);
    // No cast and no field assignment here: the description names only the method, so the view is
    // just found and kept in mIvGoTopView.
    view = Utils.findRequiredView(source, R.id.iv_go_top, "method 'onClick'");
    mIvGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onClick'");
    mIvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAty target = this.target;
    // Besides blocking a second unbind, this check keeps the listener removal below from running
    // on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the clickable views stay reachable through the
    // private copies used below.
    target.mToolbar = null;
    target.screen = null;
    target.recyclerContent = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.ivRed = null;
    target.tvComprehensive = null;
    target.ivComprehensiveArrow = null;
    target.tvSales = null;
    target.ivSalesSort = null;
    target.tvPrice = null;
    target.ivSort = null;
    target.ivListType = null;
    target.ivShopClassify = null;
    target.tvHave = null;
    target.tvProductArea = null;
    target.ivProductArea = null;

    // Detaching each listener drops its captured target, so these views no longer keep a reference
    // to the activity.
    mTvComprehensiveView.setOnClickListener(null);
    mTvComprehensiveView = null;
    mTvSalesView.setOnClickListener(null);
    mTvSalesView = null;
    mTvPriceView.setOnClickListener(null);
    mTvPriceView = null;
    mIvListTypeView.setOnClickListener(null);
    mIvListTypeView = null;
    mIvShopClassifyView.setOnClickListener(null);
    mIvShopClassifyView = null;
    mTvHaveView.setOnClickListener(null);
    mTvHaveView = null;
    mTvProductAreaView.setOnClickListener(null);
    mTvProductAreaView = null;
    // The go-top and cart listeners can be removed only here, since GoodsListAty holds no field
    // for either view.
    mIvGoTopView.setOnClickListener(null);
    mIvGoTopView = null;
    mIvShoppingCartView.setOnClickListener(null);
    mIvShoppingCartView = null;
  }
}
