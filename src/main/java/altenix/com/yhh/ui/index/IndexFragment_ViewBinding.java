/*
 * Connects IndexFragment's 35 view fields to views found by id under source, and routes clicks on
 * 14 of them to the fragment's single onClick method. For each clickable view the constructor
 * finds it, casts it into its field, keeps the raw view in a private field and attaches a
 * debouncing listener. unbind reverses this: it nulls every fragment field, then detaches the 14
 * listeners through the private copies. Every lookup is required, so a missing id or a wrong view
 * class in the layout makes binding fail at construction.
 */
package altenix.com.yhh.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import altenix.com.yhh.R;
import altenix.com.yhh.view.NoticeView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Private copies of the clickable views; unbind needs them to remove listeners after the
   * fragment's own fields have been set to null.
   */
  private View tvLocationView;
  private View tvSearchTypeView;
  private View ivScanView;
  private View tvIndexMallView;
  private View tvIndexRuralView;
  private View tvIndexCouponView;
  private View ivNoticeView;
  private View ivGetCouponsView;
  private View ivLeftView;
  private View ivRightView;
  private View tvIndexDecorateView;
  private View ivLeftActionView;
  private View ivRightTopView;
  private View ivRightBotView;

  /**
   * source is the view tree searched for every id below, and each of those ids must exist under
   * it.
   */
  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // Not clickable, so it is found and cast in one call and gets no listener.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // Reused for each clickable view in turn: found, cast into its field, saved in a private copy,
    // then given a listener.
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // castView checks the found view against TextView and fails with the field name if it does not
    // match.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, then forwards to target.onClick with the clicked view. Because all 14 views
    // share that one method, onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same steps as tvLocation: this view's clicks also go to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view behind this id must be an ImageView, or the typed lookup fails.
    target.tvArrowBot = Utils.findRequiredViewAsType(source, R.id.tv_arrow_bot, "field 'tvArrowBot'", ImageView.class);
    // Plain findRequiredView with no cast, so the field is held as a View.
    target.vLineWhite = Utils.findRequiredView(source, R.id.v_line_white, "field 'vLineWhite'");
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Clickable, so it is found and cast in two steps, keeping the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookup with no listener; the view must be a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Starts a run of three text entries, tvIndexMall, tvIndexRural and tvIndexCoupon, all routed
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_index_mall, "field 'tvIndexMall' and method 'onClick'");
    target.tvIndexMall = Utils.castView(view, R.id.tv_index_mall, "field 'tvIndexMall'", TextView.class);
    tvIndexMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_rural, "field 'tvIndexRural' and method 'onClick'");
    target.tvIndexRural = Utils.castView(view, R.id.tv_index_rural, "field 'tvIndexRural'", TextView.class);
    tvIndexRuralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_coupon, "field 'tvIndexCoupon' and method 'onClick'");
    target.tvIndexCoupon = Utils.castView(view, R.id.tv_index_coupon, "field 'tvIndexCoupon'", TextView.class);
    tvIndexCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivNotice is clickable, unlike noticeView, which is bound further down without a listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Held as a View like the other line fields; no cast is applied.
    target.vWheelsLine = Utils.findRequiredView(source, R.id.v_wheels_line, "field 'vWheelsLine'");
    // Clicks here also reach target.onClick, which receives this view as p0.
    view = Utils.findRequiredView(source, R.id.iv_get_coupons, "field 'ivGetCoupons' and method 'onClick'");
    target.ivGetCoupons = Utils.castView(view, R.id.iv_get_coupons, "field 'ivGetCoupons'", ImageView.class);
    ivGetCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLeft and ivRight form a pair; each keeps its own saved view so unbind can detach both
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ConstraintLayout container bound by typed lookup, with no listener.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", ConstraintLayout.class);
    target.vLineTag = Utils.findRequiredView(source, R.id.v_line_tag, "field 'vLineTag'");
    // The only clickable view in this group; the background image and banner that follow are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.tv_index_decorate, "field 'tvIndexDecorate' and method 'onClick'");
    target.tvIndexDecorate = Utils.castView(view, R.id.tv_index_decorate, "field 'tvIndexDecorate'", TextView.class);
    tvIndexDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIndexDecorateBg = Utils.findRequiredViewAsType(source, R.id.iv_index_decorate_bg, "field 'ivIndexDecorateBg'", ImageView.class);
    // The id recycler_index_decorate must resolve to a Banner, since that is the class this lookup
    // casts to.
    target.recyclerIndexDecorate = Utils.findRequiredViewAsType(source, R.id.recycler_index_decorate, "field 'recyclerIndexDecorate'", Banner.class);
    target.vLineTag1 = Utils.findRequiredView(source, R.id.v_line_tag1, "field 'vLineTag1'");
    target.tvIndexTilteRural = Utils.findRequiredViewAsType(source, R.id.tv_index_tilte_rural, "field 'tvIndexTilteRural'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Last group of clickable views, ivLeftAction, ivRightTop and ivRightBot, each wired the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_left_action, "field 'ivLeftAction' and method 'onClick'");
    target.ivLeftAction = Utils.castView(view, R.id.iv_left_action, "field 'ivLeftAction'", ImageView.class);
    ivLeftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop' and method 'onClick'");
    target.ivRightTop = Utils.castView(view, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
    ivRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_bot, "field 'ivRightBot' and method 'onClick'");
    target.ivRightBot = Utils.castView(view, R.id.iv_right_bot, "field 'ivRightBot'", ImageView.class);
    ivRightBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are not clickable and are bound with typed lookups only.
    target.conAction = Utils.findRequiredViewAsType(source, R.id.con_action, "field 'conAction'", ConstraintLayout.class);
    target.vLineTag2 = Utils.findRequiredView(source, R.id.v_line_tag2, "field 'vLineTag2'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // etSearch must be an EditText and noticeView the app's NoticeView class, or these casts fail.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    target.conActionAll = Utils.findRequiredViewAsType(source, R.id.con_action_all, "field 'conActionAll'", ConstraintLayout.class);
  }

  /**
   * Works only once per binding; the fragment's fields are nulled before the listeners are
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // target is taken and cleared first, so a repeat call throws IllegalStateException instead of
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 35 bound fields so the fragment holds no view references after unbind.
    target.ivLocation = null;
    target.tvLocation = null;
    target.tvSearchType = null;
    target.tvArrowBot = null;
    target.vLineWhite = null;
    target.ivSearch = null;
    target.ivScan = null;
    target.banner = null;
    target.tvIndexMall = null;
    target.tvIndexRural = null;
    target.tvIndexCoupon = null;
    target.ivNotice = null;
    target.vWheelsLine = null;
    target.ivGetCoupons = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.llTag = null;
    target.vLineTag = null;
    target.tvIndexDecorate = null;
    target.ivIndexDecorateBg = null;
    target.recyclerIndexDecorate = null;
    target.vLineTag1 = null;
    target.tvIndexTilteRural = null;
    target.tvAction = null;
    target.vLine = null;
    target.ivLeftAction = null;
    target.ivRightTop = null;
    target.ivRightBot = null;
    target.conAction = null;
    target.vLineTag2 = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.noticeView = null;
    target.conActionAll = null;

    // Listeners are removed through the saved copies because the fragment fields above are already
    // null; each copy is then dropped too.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvIndexMallView.setOnClickListener(null);
    tvIndexMallView = null;
    tvIndexRuralView.setOnClickListener(null);
    tvIndexRuralView = null;
    tvIndexCouponView.setOnClickListener(null);
    tvIndexCouponView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivGetCouponsView.setOnClickListener(null);
    ivGetCouponsView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvIndexDecorateView.setOnClickListener(null);
    tvIndexDecorateView = null;
    ivLeftActionView.setOnClickListener(null);
    ivLeftActionView = null;
    ivRightTopView.setOnClickListener(null);
    ivRightTopView = null;
    ivRightBotView.setOnClickListener(null);
    ivRightBotView = null;
  }
}
