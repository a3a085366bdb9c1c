/*
 * Wires MallAty's view fields and click handlers to a layout and later detaches them. The
 * constructor looks up each id under the given root view, casts it to the field's type and stores
 * it on the target activity. Nine of the views also get a debouncing listener that forwards every
 * click to the single target.onClick(View), so that method must tell them apart by id. Those nine
 * views are also kept in fields here, because unbind() needs them to remove the listeners after
 * the target's fields are cleared. unbind() may run once per instance; a second call throws.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import altenix.com.yhh.R;

public class MallAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind(), where clearing it
   * marks the bindings as released.
   */
  private MallAty target;

  /**
   * Clickable views are held here only so unbind() can clear their listeners, since the matching
   * fields on the target are already nulled by then.
   */
  private View viewIvBack;

  private View viewIvLeft;

  private View viewIvMid;

  private View viewIvRight;

  private View viewTvLocation;

  private View viewIvFlashSale;

  private View viewIvNewArrivals;

  private View viewIvShoppingCart;

  private View viewIvGoTop;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or every required lookup fails.
   */
  @UiThread
  public MallAty_ViewBinding(MallAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the bindings can be resolved under any view containing these ids;
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public MallAty_ViewBinding(final MallAty target, View view) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under view, and a widget of the wrong type fails the cast, so a layout change
    // surfaces here rather than as a later null.
    target.recyclerClassify = Utils.findRequiredViewAsType(view, R.id.recycler_classify, "field 'recyclerClassify'", RecyclerView.class);
    target.recyclerFlashSale = Utils.findRequiredViewAsType(view, R.id.recycler_flash_sale, "field 'recyclerFlashSale'", RecyclerView.class);
    target.recyclerNewArrivals = Utils.findRequiredViewAsType(view, R.id.recycler_new_arrivals, "field 'recyclerNewArrivals'", RecyclerView.class);
    // Clickable views are found as plain View first, so one lookup serves both the listener and
    // the typed cast on the next line.
    View viewIvBack = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(viewIvBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.viewIvBack = viewIvBack;
    // The debouncing listener filters rapid repeat clicks before handing the view to
    // target.onClick.
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerBannerTop = Utils.findRequiredViewAsType(view, R.id.recycler_banner_top, "field 'recyclerBannerTop'", Banner.class);
    View viewIvLeft = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(viewIvLeft, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    this.viewIvLeft = viewIvLeft;
    viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewIvMid = Utils.findRequiredView(view, R.id.iv_mid, "field 'ivMid' and method 'onClick'");
    target.ivMid = Utils.castView(viewIvMid, R.id.iv_mid, "field 'ivMid'", ImageView.class);
    this.viewIvMid = viewIvMid;
    viewIvMid.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewIvRight = Utils.findRequiredView(view, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(viewIvRight, R.id.iv_right, "field 'ivRight'", ImageView.class);
    this.viewIvRight = viewIvRight;
    viewIvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    View viewTvLocation = Utils.findRequiredView(view, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(viewTvLocation, R.id.tv_location, "field 'tvLocation'", TextView.class);
    this.viewTvLocation = viewTvLocation;
    viewTvLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as plain View, so no type cast is checked for this id.
    target.vLineWhite = Utils.findRequiredView(view, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
    // ivGetDiscount is bound as a Banner, not an ImageView, so the layout element under this id
    // must be a Banner.
    target.ivGetDiscount = Utils.findRequiredViewAsType(view, R.id.iv_get_discount, "field 'ivGetDiscount'", Banner.class);
    target.vLine1 = Utils.findRequiredView(view, R.id.v_line1, "field 'vLine1'");
    View viewIvFlashSale = Utils.findRequiredView(view, R.id.iv_flash_sale, "field 'ivFlashSale' and method 'onClick'");
    target.ivFlashSale = Utils.castView(viewIvFlashSale, R.id.iv_flash_sale, "field 'ivFlashSale'", ImageView.class);
    this.viewIvFlashSale = viewIvFlashSale;
    viewIvFlashSale.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFlashSale = Utils.findRequiredViewAsType(view, R.id.ll_flash_sale, "field 'llFlashSale'", LinearLayout.class);
    View viewIvNewArrivals = Utils.findRequiredView(view, R.id.iv_new_arrivals, "field 'ivNewArrivals' and method 'onClick'");
    target.ivNewArrivals = Utils.castView(viewIvNewArrivals, R.id.iv_new_arrivals, "field 'ivNewArrivals'", ImageView.class);
    this.viewIvNewArrivals = viewIvNewArrivals;
    viewIvNewArrivals.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(view, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.vTag = Utils.findRequiredView(view, R.id.v_tag, "field 'vTag'");
    View viewIvShoppingCart = Utils.findRequiredView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onClick'");
    target.ivShoppingCart = Utils.castView(viewIvShoppingCart, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    this.viewIvShoppingCart = viewIvShoppingCart;
    viewIvShoppingCart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRed = Utils.findRequiredViewAsType(view, R.id.iv_red, "field 'ivRed'", ImageView.class);
    // iv_go_top has a click handler but no field on the target, so it is looked up only for its
    // listener and nothing on MallAty is set.
    View viewIvGoTop = Utils.findRequiredView(view, R.id.iv_go_top, "method 'onClick'");
    this.viewIvGoTop = viewIvGoTop;
    viewIvGoTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to still run this clearing logic.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallAty target = this.target;
    // target is copied to a local and the field nulled before any clearing, so a second unbind()
    // sees null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds views; MallAty code that runs
    // after unbind() must expect these to be null.
    target.recyclerClassify = null;
    target.recyclerFlashSale = null;
    target.recyclerNewArrivals = null;
    target.ivBack = null;
    target.recyclerBannerTop = null;
    target.ivLeft = null;
    target.ivMid = null;
    target.ivRight = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.vLine = null;
    target.ivGetDiscount = null;
    target.vLine1 = null;
    target.ivFlashSale = null;
    target.llFlashSale = null;
    target.ivNewArrivals = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.nsv = null;
    target.vTag = null;
    target.ivShoppingCart = null;
    target.ivRed = null;

    // Removing each listener drops the anonymous instance that captured target, so these views
    // stop referencing the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvMid.setOnClickListener(null);
    viewIvMid = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewIvFlashSale.setOnClickListener(null);
    viewIvFlashSale = null;
    viewIvNewArrivals.setOnClickListener(null);
    viewIvNewArrivals = null;
    viewIvShoppingCart.setOnClickListener(null);
    viewIvShoppingCart = null;
    viewIvGoTop.setOnClickListener(null);
    viewIvGoTop = null;
  }
}
