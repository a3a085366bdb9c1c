/*
 * Connects a goods details activity to its layout: the two-argument constructor looks up each
 * required view by id under a root view, casts it, and stores it in a field of the activity. For
 * eighteen of those views it also installs a debounced click listener that forwards to the
 * activity's single onClick. The clickable views are also kept in this object so that unbind can
 * detach their listeners later. unbind may run only once after binding, and it clears every
 * activity field and every listener set here.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.youth.banner.Banner;

import altenix.com.yhh.R;

/**
 * Holds the bound activity and the clickable views between construction and unbind; a non-null
 * target is the only sign that the bindings are still live.
 */
public class GoodsDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so a second unbind finds null and
   * throws.
   */
  private GoodsDetailsAty target;

  /**
   * Each ...View field keeps the same view that is also stored on the activity, so unbind can
   * still remove its listener after the activity's own field has been nulled.
   */
  private View tvCollectionView;

  private View arrowRView;

  private View clMessageView;

  private View tvGetDiscountView;

  private View tvGetDiscountDescView;

  private View tvSepcDescView;

  private View tvLookAllView;

  private View ivShopPicView;

  private View tvShopNameView;

  private View tvShopLookView;

  private View tvShopView;

  private View tvServiceView;

  private View tvShoppingCartView;

  private View tvGetShoppingCartView;

  private View tvRobView;

  private View ivCollectionView;

  private View ivVideoPalyView;

  private View ivAudioView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public GoodsDetailsAty_ViewBinding(GoodsDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one is required: the first id that is absent, or whose
   * view is not of the requested class, raises an exception naming the field, and fields assigned
   * before it stay set.
   */
  @UiThread
  public GoodsDetailsAty_ViewBinding(final GoodsDetailsAty target, View source) {
    this.target = target;

    // Reused scratch reference for each view that is both stored and given a click listener; after
    // each block its value is copied into the matching ...View field.
    View view;
    // findRequiredViewAsType does lookup and cast in one step and is used for every view that gets
    // no click listener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // For clickable views the raw View is found first and then cast for the activity field, so the
    // uncast reference can be kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has run its next queued task, so a quick double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen listeners call this same onClick with the clicked view, so the activity has
        // to tell the views apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    // Divider-style fields such as line1 and the vLine ones are bound as plain View with no cast,
    // so any view type in the layout is accepted under these ids.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.arrow_r, "field 'arrowR' and method 'onClick'");
    target.arrowR = Utils.castView(view, R.id.arrow_r, "field 'arrowR'", ImageView.class);
    arrowRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.ivGoodsDetailsMessage = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_message, "field 'ivGoodsDetailsMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onClick'");
    target.clMessage = Utils.castView(view, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    clMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.recyclerDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'recyclerDiscount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_discount, "field 'tvGetDiscount' and method 'onClick'");
    target.tvGetDiscount = Utils.castView(view, R.id.tv_get_discount, "field 'tvGetDiscount'", TextView.class);
    tvGetDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvDistributionArea = Utils.findRequiredViewAsType(source, R.id.tv_distribution_area, "field 'tvDistributionArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_discount_desc, "field 'tvGetDiscountDesc' and method 'onClick'");
    target.tvGetDiscountDesc = Utils.castView(view, R.id.tv_get_discount_desc, "field 'tvGetDiscountDesc'", TextView.class);
    tvGetDiscountDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.tvSepc = Utils.findRequiredViewAsType(source, R.id.tv_sepc, "field 'tvSepc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sepc_desc, "field 'tvSepcDesc' and method 'onClick'");
    target.tvSepcDesc = Utils.castView(view, R.id.tv_sepc_desc, "field 'tvSepcDesc'", TextView.class);
    tvSepcDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line5, "field 'vLine5'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
    target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    tvLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain lookup with no listener, so tapping this image does not reach onClick even though
    // the nearby shop views do.
    target.ivProrait = Utils.findRequiredViewAsType(source, R.id.iv_prorait, "field 'ivProrait'", ImageView.class);
    target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", TextView.class);
    target.vLine6 = Utils.findRequiredView(source, R.id.v_line6, "field 'vLine6'");
    view = Utils.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic' and method 'onClick'");
    target.ivShopPic = Utils.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    ivShopPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_look, "field 'tvShopLook' and method 'onClick'");
    target.tvShopLook = Utils.castView(view, R.id.tv_shop_look, "field 'tvShopLook'", TextView.class);
    tvShopLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopComment = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment, "field 'tvShopComment'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvShopCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_num, "field 'tvShopCommentNum'", TextView.class);
    target.tvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.tv_service_attitude, "field 'tvServiceAttitude'", TextView.class);
    target.vLine7 = Utils.findRequiredView(source, R.id.v_line7, "field 'vLine7'");
    // Although named like an image, this field is bound as a TextView; the layout must hold a
    // TextView under this id or the cast fails.
    target.ivNewArrivals = Utils.findRequiredViewAsType(source, R.id.iv_new_arrivals, "field 'ivNewArrivals'", TextView.class);
    target.recyclerNewArrivals = Utils.findRequiredViewAsType(source, R.id.recycler_new_arrivals, "field 'recyclerNewArrivals'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_shopping_cart, "field 'tvGetShoppingCart' and method 'onClick'");
    target.tvGetShoppingCart = Utils.castView(view, R.id.tv_get_shopping_cart, "field 'tvGetShoppingCart'", TextView.class);
    tvGetShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rob, "field 'tvRob' and method 'onClick'");
    target.tvRob = Utils.castView(view, R.id.tv_rob, "field 'tvRob'", TextView.class);
    tvRobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBot = Utils.findRequiredViewAsType(source, R.id.cl_bot, "field 'clBot'", ConstraintLayout.class);
    // Only lookup and cast happen here: no adapter, images, page or listener is attached to this
    // Banner or to the other complex views such as the RecyclerViews, the WebView and the
    // CountdownView.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPriceGrey = Utils.findRequiredViewAsType(source, R.id.tv_price_grey, "field 'tvPriceGrey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_paly, "field 'ivVideoPaly' and method 'onClick'");
    target.ivVideoPaly = Utils.castView(view, R.id.iv_video_paly, "field 'ivVideoPaly'", ImageView.class);
    ivVideoPalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvCountText = Utils.findRequiredViewAsType(source, R.id.tv_count_text, "field 'tvCountText'", TextView.class);
    // The CountdownView from the cn.iwgang library is bound without starting or configuring any
    // countdown.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", CountdownView.class);
    target.clCount = Utils.findRequiredViewAsType(source, R.id.cl_count, "field 'clCount'", ConstraintLayout.class);
    target.tvDiscountPriceGrey = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_grey, "field 'tvDiscountPriceGrey'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.clShop = Utils.findRequiredViewAsType(source, R.id.cl_shop, "field 'clShop'", ConstraintLayout.class);
    target.clNewArrivals = Utils.findRequiredViewAsType(source, R.id.cl_new_arrivals, "field 'clNewArrivals'", ConstraintLayout.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsAty target = this.target;
    // A repeated call, or any call after an earlier unbind, throws IllegalStateException instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above rejects any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so code that touches
    // them after unbind gets a NullPointerException rather than a stale view.
    target.mToolbar = null;
    target.tvPrice = null;
    target.tvCollection = null;
    target.tvGoodsName = null;
    target.tvExpress = null;
    target.tvAddress = null;
    target.tvMonthlySales = null;
    target.line1 = null;
    target.recyclerType = null;
    target.arrowR = null;
    target.vLine2 = null;
    target.ivGoodsDetailsMessage = null;
    target.clMessage = null;
    target.tvDiscount = null;
    target.recyclerDiscount = null;
    target.tvGetDiscount = null;
    target.vLine3 = null;
    target.tvDistributionArea = null;
    target.tvGetDiscountDesc = null;
    target.vLine4 = null;
    target.tvSepc = null;
    target.tvSepcDesc = null;
    target.vLine5 = null;
    target.tvComment = null;
    target.tvLookAll = null;
    target.ivProrait = null;
    target.tvCommentDesc = null;
    target.vLine6 = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.tvShopLook = null;
    target.tvShopComment = null;
    target.tvSpeed = null;
    target.tvShopCommentNum = null;
    target.tvServiceAttitude = null;
    target.vLine7 = null;
    target.ivNewArrivals = null;
    target.recyclerNewArrivals = null;
    target.tvShop = null;
    target.tvService = null;
    target.tvShoppingCart = null;
    target.tvGetShoppingCart = null;
    target.tvRob = null;
    target.clBot = null;
    target.banner = null;
    target.tvPriceGrey = null;
    target.ivCollection = null;
    target.tvCommentName = null;
    target.webView = null;
    target.ivVideoPaly = null;
    target.ivAudio = null;
    target.tvDiscountPrice = null;
    target.tvCountText = null;
    target.count = null;
    target.clCount = null;
    target.tvDiscountPriceGrey = null;
    target.llPrice = null;
    target.tvDiscountNum = null;
    target.clShop = null;
    target.clNewArrivals = null;
    target.ivRed = null;

    // Each anonymous listener captures the activity as target, so detaching it keeps the view from
    // holding the activity reachable; the local reference is then nulled as well.
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    arrowRView.setOnClickListener(null);
    arrowRView = null;
    clMessageView.setOnClickListener(null);
    clMessageView = null;
    tvGetDiscountView.setOnClickListener(null);
    tvGetDiscountView = null;
    tvGetDiscountDescView.setOnClickListener(null);
    tvGetDiscountDescView = null;
    tvSepcDescView.setOnClickListener(null);
    tvSepcDescView = null;
    tvLookAllView.setOnClickListener(null);
    tvLookAllView = null;
    ivShopPicView.setOnClickListener(null);
    ivShopPicView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvShopLookView.setOnClickListener(null);
    tvShopLookView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvGetShoppingCartView.setOnClickListener(null);
    tvGetShoppingCartView = null;
    tvRobView.setOnClickListener(null);
    tvRobView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivVideoPalyView.setOnClickListener(null);
    ivVideoPalyView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
  }
}
