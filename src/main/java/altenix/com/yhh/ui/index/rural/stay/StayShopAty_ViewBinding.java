/*
 * Binds the stay-shop screen's views to fields of a StayShopAty and wires ten of them to that
 * activity's onClick method, then undoes both in unbind. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. Clickable views are
 * also kept in private fields so their listeners can be detached later. Construction must happen
 * after the layout is inflated, and unbind may run only once; a second call throws.
 */
package altenix.com.yhh.ui.index.rural.stay;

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

import com.youth.banner.Banner;

import altenix.com.yhh.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StayShopAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a repeated call.
   */
  private StayShopAty target;

  /**
   * Each private View field like this holds a clickable view exactly as it was looked up. This
   * lets unbind remove the listener after it has already nulled the activity's own fields.
   */
  private View ivBackView;

  private View ivShareView;

  private View ivQrcodeView;

  private View ivCollctionView;

  private View ivCallView;

  private View clAddressView;

  private View tvCommentView;

  private View tvLookMoreView;

  private View tvLookMoreInfoView;

  private View ivVideoPalyView;

  @UiThread
  public StayShopAty_ViewBinding(StayShopAty target) {
    // For an activity, the window's decor view is the search root, so every id resolves against
    // the whole content set with setContentView. Calling this before the layout exists makes the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayShopAty_ViewBinding(final StayShopAty target, View source) {
    this.target = target;

    // Reused for every clickable view. It carries the raw View from findRequiredView to castView,
    // then to the stored private field and to setOnClickListener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has been posted back to the main thread, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same target.onClick, so that method has to tell clicks apart
        // by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_collction, "field 'ivCollction' and method 'onClick'");
    target.ivCollction = Utils.castView(view, R.id.iv_collction, "field 'ivCollction'", ImageView.class);
    ivCollctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // they need no listener cleanup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    // The cast type follows the activity field, not the id: ivCall is bound as a TextView, so the
    // layout element under iv_call must be a TextView or a subclass.
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", TextView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // These vLine fields are declared as plain View, so findRequiredView is used with no cast and
    // any view class under the id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.recyclerTicket = Utils.findRequiredViewAsType(source, R.id.recycler_ticket, "field 'recyclerTicket'", RecyclerView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onClick'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.vLine5 = Utils.findRequiredView(source, R.id.v_line5, "field 'vLine5'");
    target.recyclerInfo = Utils.findRequiredViewAsType(source, R.id.recycler_info, "field 'recyclerInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_info, "field 'tvLookMoreInfo' and method 'onClick'");
    target.tvLookMoreInfo = Utils.castView(view, R.id.tv_look_more_info, "field 'tvLookMoreInfo'", TextView.class);
    tvLookMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine6 = Utils.findRequiredView(source, R.id.v_line6, "field 'vLine6'");
    target.tvInfoHot = Utils.findRequiredViewAsType(source, R.id.tv_info_hot, "field 'tvInfoHot'", TextView.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recyclerHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_paly, "field 'ivVideoPaly' and method 'onClick'");
    target.ivVideoPaly = Utils.castView(view, R.id.iv_video_paly, "field 'ivVideoPaly'", ImageView.class);
    ivVideoPalyView = view;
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
    StayShopAty target = this.target;
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind hits this check and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means it no longer holds the view tree; code in the
    // activity that touches these fields after unbind will get null.
    target.banner = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivQrcode = null;
    target.ivCollction = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvS = null;
    target.tvStoreType = null;
    target.ivLocation = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivCall = null;
    target.ivEdit = null;
    target.clAddress = null;
    target.vLine = null;
    target.recyclerTicket = null;
    target.vLine2 = null;
    target.tvComment = null;
    target.recyclerComment = null;
    target.tvLookMore = null;
    target.vLine4 = null;
    target.tvInfo = null;
    target.vLine5 = null;
    target.recyclerInfo = null;
    target.tvLookMoreInfo = null;
    target.vLine6 = null;
    target.tvInfoHot = null;
    target.recyclerHot = null;
    target.ivVideoPaly = null;

    // Each listener is an anonymous class holding the final target, so removing it breaks the
    // view-to-activity reference as well as stopping further clicks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivCollctionView.setOnClickListener(null);
    ivCollctionView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;
    tvLookMoreInfoView.setOnClickListener(null);
    tvLookMoreInfoView = null;
    ivVideoPalyView.setOnClickListener(null);
    ivVideoPalyView = null;
  }
}
