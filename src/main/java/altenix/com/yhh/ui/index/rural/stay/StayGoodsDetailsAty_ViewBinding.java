/*
 * Wires StayGoodsDetailsAty's layout into its fields in a fixed order. Display-only views are
 * found and cast in one call. Each of the eighteen clickable views is found, cast into its field,
 * kept in a private View field and given a debounced listener. The constructor needs the layout to
 * be set already, or its inflated root passed in. unbind() first nulls the activity's fields, then
 * removes every stored listener.
 */
package altenix.com.yhh.ui.index.rural.stay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import altenix.com.yhh.R;

/**
 * Binds StayGoodsDetailsAty's views into its fields and sends the clicks of eighteen of them to
 * its single onClick(View), which tells them apart by id. unbind() undoes it and may run only once.
 */
public class StayGoodsDetailsAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private StayGoodsDetailsAty target;

  /**
   * These eighteen references exist so unbind can still reach each clickable view after the
   * activity's fields are nulled, and remove its listener.
   */
  private View ivBackView;
  private View ivCollctionView;
  private View tvGetShoppingCartView;
  private View tvRobView;
  private View ivShareView;
  private View tvServiceView;
  private View ivCallView;
  private View tvShoppingCartView;
  private View tvLookMoreView;
  private View llCommentView;
  private View tvShopView;
  private View llCanAppointmentView;
  private View ivQrcodeView;
  private View ivVideoPalyView;
  private View llSpecView;
  private View clAddressView;
  private View ivAudioView;
  private View clTimeView;

  /**
   * Searches from the window's decor view; before setContentView the required lookups would find
   * nothing and throw.
   */
  @UiThread
  public StayGoodsDetailsAty_ViewBinding(StayGoodsDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayGoodsDetailsAty_ViewBinding(final StayGoodsDetailsAty target, View source) {
    this.target = target;

    // A single local is reused for every clickable view: found, cast into the field, stored, then
    // given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step, and throws if the id is missing or the
    // view has another type; the quoted text names the field in that error.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView only finds the view. Its description names both the field and onClick, so
    // an error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    // castView checks the type separately; the uncast view is what gets stored and receives the
    // listener.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs the re-enable it posts after a click, so two quick taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how the shared onClick tells the eighteen views apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collction, "field 'ivCollction' and method 'onClick'");
    target.ivCollction = Utils.castView(view, R.id.iv_collction, "field 'ivCollction'", ImageView.class);
    ivCollctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_paly, "field 'ivVideoPaly' and method 'onClick'");
    target.ivVideoPaly = Utils.castView(view, R.id.iv_video_paly, "field 'ivVideoPaly'", ImageView.class);
    ivVideoPalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next twelve text views are display only: each gets a field and no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceGrey = Utils.findRequiredViewAsType(source, R.id.tv_price_grey, "field 'tvPriceGrey'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTimeT = Utils.findRequiredViewAsType(source, R.id.tv_time_t, "field 'tvTimeT'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The divider is kept as a plain View, so no cast is made and any view type matches.
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    // Containers can be click targets too; here the whole layout with this id receives the click.
    view = Utils.findRequiredView(source, R.id.ll_spec, "field 'llSpec' and method 'onClick'");
    target.llSpec = Utils.castView(view, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    llSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cl_time is cast to ConstraintLayout, so the view with this id must be of that class.
    view = Utils.findRequiredView(source, R.id.cl_time, "field 'clTime' and method 'onClick'");
    target.clTime = Utils.castView(view, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    clTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_appointment, "field 'llCanAppointment' and method 'onClick'");
    target.llCanAppointment = Utils.castView(view, R.id.ll_can_appointment, "field 'llCanAppointment'", LinearLayout.class);
    llCanAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views are only found and cast; none of them gets a listener.
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.llCannotAppointment = Utils.findRequiredViewAsType(source, R.id.ll_cannot_appointment, "field 'llCannotAppointment'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llAppointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onClick'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Both rating bars are cast to MaterialRatingBar, so the layout must use that class for them.
    target.ratingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBar_comment, "field 'ratingBarComment'", MaterialRatingBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    // ivCall is cast to TextView, not ImageView, so the view with this id must be a TextView or a
    // subclass.
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", TextView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // Only the reference is stored; nothing is loaded into the WebView here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivNewArrivals is also cast to TextView.
    target.ivNewArrivals = Utils.findRequiredViewAsType(source, R.id.iv_new_arrivals, "field 'ivNewArrivals'", TextView.class);
    target.recyclerNewArrivals = Utils.findRequiredViewAsType(source, R.id.recycler_new_arrivals, "field 'recyclerNewArrivals'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // ivRed and ivEdit are display only and get no listener.
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onClick'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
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
    // This is the last lookup. A throw anywhere above leaves the constructor with the earlier
    // fields already set and their listeners attached.
    target.clBot = Utils.findRequiredViewAsType(source, R.id.cl_bot, "field 'clBot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayGoodsDetailsAty target = this.target;
    // After the first call target is null, so any second call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // The activity's fields are nulled in the same order they were bound; any use of them after
    // unbind reads null.
    target.recyclerComment = null;
    target.banner = null;
    target.ivShare = null;
    target.ivCollction = null;
    target.ivVideoPaly = null;
    target.tvName = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvPriceGrey = null;
    target.tvBuyNum = null;
    target.tvDiscount = null;
    target.tvTimeT = null;
    target.tvIn = null;
    target.tvInTime = null;
    target.tvOut = null;
    target.tvOutTime = null;
    target.tvDay = null;
    target.vLine3 = null;
    target.llSpec = null;
    target.clTime = null;
    target.llCanAppointment = null;
    target.tvAppointmentTime = null;
    target.llCannotAppointment = null;
    target.vLine = null;
    target.llAppointment = null;
    target.llCoupon = null;
    target.tvComment = null;
    target.tvLookMore = null;
    target.tvScore = null;
    target.ratingBarComment = null;
    target.ivPic = null;
    target.llComment = null;
    target.tvSpotName = null;
    target.ratingBar = null;
    target.tvS = null;
    target.tvStoreType = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.llDiscount = null;
    target.vLine4 = null;
    target.tvService = null;
    target.ivCall = null;
    target.ivLocation = null;
    target.webView = null;
    target.tvShop = null;
    target.ivNewArrivals = null;
    target.recyclerNewArrivals = null;
    target.tvGetShoppingCart = null;
    target.tvRob = null;
    target.ivBack = null;
    target.tvShoppingCart = null;
    target.ivRed = null;
    target.ivEdit = null;
    target.clAddress = null;
    target.ivQrcode = null;
    target.ivAudio = null;
    target.clBot = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null. This order differs from the binding order, which does not matter since each view and
    // listener pair is independent.
    ivBackView.setOnClickListener(null);
    // Each stored view is dropped right after its listener is cleared.
    ivBackView = null;
    ivCollctionView.setOnClickListener(null);
    ivCollctionView = null;
    tvGetShoppingCartView.setOnClickListener(null);
    tvGetShoppingCartView = null;
    tvRobView.setOnClickListener(null);
    tvRobView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    llCanAppointmentView.setOnClickListener(null);
    llCanAppointmentView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivVideoPalyView.setOnClickListener(null);
    ivVideoPalyView = null;
    llSpecView.setOnClickListener(null);
    llSpecView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    clTimeView.setOnClickListener(null);
    clTimeView = null;
  }
}
