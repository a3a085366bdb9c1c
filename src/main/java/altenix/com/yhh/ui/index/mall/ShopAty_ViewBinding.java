/*
 * Binds the views of the ShopAty screen to its fields and sends their taps to its onClick, using
 * ButterKnife helpers. The constructor looks up each view by ID under a root view, casts it to the
 * field's type and assigns it into the activity. Eight of the views also get a debounced click
 * listener that forwards to target.onClick, and this binder keeps those views in its own fields.
 * unbind reverses both steps, nulling every assigned activity field and detaching every listener
 * set here, and it may run only once.
 */
package altenix.com.yhh.ui.index.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import altenix.com.yhh.R;

public class ShopAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShopAty target;

  /**
   * Holds the back-button view so unbind can remove its click listener; the other view fields
   * below serve the same role for their views.
   */
  private View mIvBackView;

  private View mTvShopNameView;

  private View mIvQrcodeView;

  private View mIvCollectionView;

  private View mTvClassifyView;

  private View mTvServiceView;

  private View mIvShopArrowView;

  private View mIvShopClassifyView;

  @UiThread
  public ShopAty_ViewBinding(ShopAty target) {
    // The window's decor view is the search root, so every ID is looked up across the whole
    // activity hierarchy; if the content view is not set yet, the views are not found and the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAty_ViewBinding(final ShopAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    target.tvArrowBot = Utils.findRequiredViewAsType(source, R.id.tv_arrow_bot, "field 'tvArrowBot'", ImageView.class);
    target.vLineWhite = Utils.findRequiredView(source, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Clickable views are fetched as plain View first, because the same reference is cast into the
    // activity field and also stored here so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables, so a quick
    // double tap reaches onClick once; every listener here calls the same target.onClick, which
    // has to tell views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    mTvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    mIvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvShopCollection = Utils.findRequiredViewAsType(source, R.id.tv_shop_collection, "field 'tvShopCollection'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    mIvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    mTvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    mTvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clBot = Utils.findRequiredViewAsType(source, R.id.cl_bot, "field 'clBot'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // This view and iv_shop_classify get only a click listener and no activity field, so the error
    // text mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_shop_arrow, "method 'onClick'");
    mIvShopArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_classify, "method 'onClick'");
    mIvShopClassifyView = view;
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
    ShopAty target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any later use of the fields
    // sees null.
    target.tvSearchType = null;
    target.tvArrowBot = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.ivQrcode = null;
    target.tvShopType = null;
    target.tvShopScore = null;
    target.tvShopCollection = null;
    target.tabLayout = null;
    target.clHead = null;
    target.viewPager = null;
    target.ivBg = null;
    target.ivCollection = null;
    target.tvClassify = null;
    target.tvService = null;
    target.clBot = null;
    target.etSearch = null;

    // Each listener is removed before its stored view is dropped, since the view reference is
    // needed to remove it; the listeners capture target, so detaching them also frees the activity
    // from the views.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvShopNameView.setOnClickListener(null);
    mTvShopNameView = null;
    mIvQrcodeView.setOnClickListener(null);
    mIvQrcodeView = null;
    mIvCollectionView.setOnClickListener(null);
    mIvCollectionView = null;
    mTvClassifyView.setOnClickListener(null);
    mTvClassifyView = null;
    mTvServiceView.setOnClickListener(null);
    mTvServiceView = null;
    mIvShopArrowView.setOnClickListener(null);
    mIvShopArrowView = null;
    mIvShopClassifyView.setOnClickListener(null);
    mIvShopClassifyView = null;
  }
}
