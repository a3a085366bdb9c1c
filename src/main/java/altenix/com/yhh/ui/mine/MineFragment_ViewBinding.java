/*
 * MineFragment_ViewBinding connects a MineFragment to the views of its inflated layout. The
 * constructor looks up each id in the source view, casts it to the declared widget type and stores
 * it in a field of the fragment. For a subset of those views it also installs a debouncing click
 * listener that forwards every click to the fragment's single onClick method, and keeps the raw
 * view in a private field. unbind() reverses this: it nulls every fragment field, removes each
 * stored listener and clears its own references. The expected order is one constructor call
 * followed by at most one unbind(), because a second unbind() throws.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import altenix.com.yhh.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind() sets it to null and uses that null as its
   * "already unbound" marker.
   */
  private MineFragment target;

  /**
   * This field and the View fields below it keep the clickable views, so that unbind() can reach
   * them to remove their listeners. The fragment's own field for the same id holds the same object
   * after casting.
   */
  private View settingView;

  private View signView;

  private View proraitView;

  private View allOrderView;

  private View noPayView;

  private View noSendView;

  private View noReceivedView;

  private View noCommentView;

  private View returnView;

  private View allRuralOrderView;

  private View ruralNoPayView;

  private View ruralNoUseView;

  private View ruralNoCommentView;

  private View ruralReturnView;

  private View scoreView;

  private View activitiesCouponView;

  private View collectionView;

  private View myCouponView;

  private View payCardManagerView;

  private View goOutManagerView;

  private View addressView;

  private View merchantEntryView;

  private View complaintView;

  private View messageView;

  private View plusView;

  private View plusDescView;

  private View mallRefundView;

  private View finishView;

  /**
   * Must be called on the main thread, with source being the root of the fragment's layout. Every
   * listed id must exist there with a compatible type. If a lookup throws partway through, the
   * fragment fields and listeners set before that point stay in place.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is first looked up untyped, then cast, stored
    // and given a listener.
    View view;
    // findRequiredView throws when the id is not found under source, and the description string is
    // used in that error message. The untyped result is kept so the same object can be saved for
    // unbind() and have its listener set.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    // castView fails if the found view is not an ImageView, so a layout change to a different
    // widget type breaks binding at this call.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    // Without this reference unbind() could not remove the listener from this view.
    settingView = view;
    // The anonymous listener captures the constructor parameter target, not this.target. It
    // therefore keeps the fragment reachable until unbind() removes it, even after this.target is
    // nulled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this constructor calls this same method, so the fragment has to
        // tell the sources apart from the view passed in.
        target.onClick(clicked);
      }
    });
    // Views that only need to be read or updated use findRequiredViewAsType, which looks up and
    // casts in one step. They get no listener and no saved reference here.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.ivMineBgArc = Utils.findRequiredViewAsType(source, R.id.iv_mine_bg_arc, "field 'ivMineBgArc'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    // Same lookup, cast, save and listener sequence as the setting icon, here for a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvScoreTop = Utils.findRequiredViewAsType(source, R.id.tv_score_top, "field 'tvScoreTop'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The id and field names are used exactly as the layout and fragment declare them; renaming
    // either side breaks this lookup.
    view = Utils.findRequiredView(source, R.id.iv_prorait, "field 'ivProrait' and method 'onClick'");
    target.ivProrait = Utils.castView(view, R.id.iv_prorait, "field 'ivProrait'", ImageView.class);
    proraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tv_score_num, "field 'tvScoreNum'", TextView.class);
    // The text entry for the full order list is itself the clickable view.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMineNoPay = Utils.findRequiredViewAsType(source, R.id.iv_mine_no_pay, "field 'ivMineNoPay'", ImageView.class);
    // Despite sitting beside an image, this id is cast to TextView, so the layout must keep a
    // TextView, or a subclass of it, at v_mine_no_pay.
    target.vMineNoPay = Utils.findRequiredViewAsType(source, R.id.v_mine_no_pay, "field 'vMineNoPay'", TextView.class);
    // For each order status below, the listener goes on the whole ConstraintLayout row. The icon
    // and TextView bound just before it are looked up only as fields and get no listener of their
    // own.
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onClick'");
    // Cast to ConstraintLayout, so replacing the row container with another layout type makes
    // binding fail.
    target.llNoPay = Utils.castView(view, R.id.ll_no_pay, "field 'llNoPay'", ConstraintLayout.class);
    noPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The icon and count bound here sit with the row bound from ll_no_send next; each id is taken
    // as written.
    target.ivMineNoSeed = Utils.findRequiredViewAsType(source, R.id.iv_mine_no_seed, "field 'ivMineNoSeed'", ImageView.class);
    target.vMineNoSeed = Utils.findRequiredViewAsType(source, R.id.v_mine_no_seed, "field 'vMineNoSeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_send, "field 'llNoSend' and method 'onClick'");
    target.llNoSend = Utils.castView(view, R.id.ll_no_send, "field 'llNoSend'", ConstraintLayout.class);
    noSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same icon, count and clickable-row triple as the previous statuses.
    target.ivMineNoReceived = Utils.findRequiredViewAsType(source, R.id.iv_mine_no_received, "field 'ivMineNoReceived'", ImageView.class);
    target.vMineNoReceived = Utils.findRequiredViewAsType(source, R.id.v_mine_no_received, "field 'vMineNoReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_received, "field 'llNoReceived' and method 'onClick'");
    target.llNoReceived = Utils.castView(view, R.id.ll_no_received, "field 'llNoReceived'", ConstraintLayout.class);
    noReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMineNoComment = Utils.findRequiredViewAsType(source, R.id.iv_mine_no_comment, "field 'ivMineNoComment'", ImageView.class);
    target.vMineNoComment = Utils.findRequiredViewAsType(source, R.id.v_mine_no_comment, "field 'vMineNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_comment, "field 'llNoComment' and method 'onClick'");
    target.llNoComment = Utils.castView(view, R.id.ll_no_comment, "field 'llNoComment'", ConstraintLayout.class);
    noCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field and id spellings here differ from the row id ll_return, and each is bound exactly
    // as written.
    target.ivMineRetrue = Utils.findRequiredViewAsType(source, R.id.iv_mine_retrue, "field 'ivMineRetrue'", ImageView.class);
    target.vMineRetrue = Utils.findRequiredViewAsType(source, R.id.v_mine_retrue, "field 'vMineRetrue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onClick'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", ConstraintLayout.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Second order group: an all-orders text entry followed by status rows, using the same pattern
    // with rural ids.
    view = Utils.findRequiredView(source, R.id.tv_all_rural_order, "field 'tvAllRuralOrder' and method 'onClick'");
    target.tvAllRuralOrder = Utils.castView(view, R.id.tv_all_rural_order, "field 'tvAllRuralOrder'", TextView.class);
    allRuralOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivMineRuralNoPay = Utils.findRequiredViewAsType(source, R.id.iv_mine_rural_no_pay, "field 'ivMineRuralNoPay'", ImageView.class);
    target.vMineRuralNoPay = Utils.findRequiredViewAsType(source, R.id.v_mine_rural_no_pay, "field 'vMineRuralNoPay'", TextView.class);
    // Each rural status row is a ConstraintLayout, like the first group, and forwards its clicks
    // to onClick.
    view = Utils.findRequiredView(source, R.id.ll_rural_no_pay, "field 'llRuralNoPay' and method 'onClick'");
    target.llRuralNoPay = Utils.castView(view, R.id.ll_rural_no_pay, "field 'llRuralNoPay'", ConstraintLayout.class);
    ruralNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivRuralNoUse = Utils.findRequiredViewAsType(source, R.id.iv_rural_no_use, "field 'ivRuralNoUse'", ImageView.class);
    target.vRuralNoUse = Utils.findRequiredViewAsType(source, R.id.v_rural_no_use, "field 'vRuralNoUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rural_no_use, "field 'llRuralNoUse' and method 'onClick'");
    target.llRuralNoUse = Utils.castView(view, R.id.ll_rural_no_use, "field 'llRuralNoUse'", ConstraintLayout.class);
    ruralNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Icon and count for the rural no-comment row, bound without a listener.
    target.ivRuralNoComment = Utils.findRequiredViewAsType(source, R.id.iv_rural_no_comment, "field 'ivRuralNoComment'", ImageView.class);
    target.vRuralNoComment = Utils.findRequiredViewAsType(source, R.id.v_rural_no_comment, "field 'vRuralNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rural_no_comment, "field 'llRuralNoComment' and method 'onClick'");
    target.llRuralNoComment = Utils.castView(view, R.id.ll_rural_no_comment, "field 'llRuralNoComment'", ConstraintLayout.class);
    ruralNoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last row of the rural group, with the same triple of icon, count and clickable
    // ConstraintLayout.
    target.ivMineRuralReturn = Utils.findRequiredViewAsType(source, R.id.iv_mine_rural_return, "field 'ivMineRuralReturn'", ImageView.class);
    target.vMineRuralReturn = Utils.findRequiredViewAsType(source, R.id.v_mine_rural_return, "field 'vMineRuralReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rural_return, "field 'llRuralReturn' and method 'onClick'");
    target.llRuralReturn = Utils.castView(view, R.id.ll_rural_return, "field 'llRuralReturn'", ConstraintLayout.class);
    ruralReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two TextViews before each of the next four blocks are display-only; only the
    // LinearLayout that follows them is clickable.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWithdrawBean = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bean, "field 'tvWithdrawBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onClick'");
    // This block and the next three cast to LinearLayout rather than ConstraintLayout, so the
    // layout must use that type at these ids.
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvActivitiesCoupon = Utils.findRequiredViewAsType(source, R.id.tv_activities_coupon, "field 'tvActivitiesCoupon'", TextView.class);
    target.tvCurrentBean = Utils.findRequiredViewAsType(source, R.id.tv_current_bean, "field 'tvCurrentBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activities_coupon, "field 'llActivitiesCoupon' and method 'onClick'");
    target.llActivitiesCoupon = Utils.castView(view, R.id.ll_activities_coupon, "field 'llActivitiesCoupon'", LinearLayout.class);
    activitiesCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Two more display fields, followed by the clickable collection container.
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only TextViews, looked up before the clickable coupon container.
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onClick'");
    target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here the clickable targets are the TextViews themselves, each stored both in the
    // fragment field and in the matching private View field.
    view = Utils.findRequiredView(source, R.id.tv_pay_card_manager, "field 'tvPayCardManager' and method 'onClick'");
    target.tvPayCardManager = Utils.castView(view, R.id.tv_pay_card_manager, "field 'tvPayCardManager'", TextView.class);
    payCardManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_out_manager, "field 'tvGoOutManager' and method 'onClick'");
    target.tvGoOutManager = Utils.castView(view, R.id.tv_go_out_manager, "field 'tvGoOutManager'", TextView.class);
    goOutManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Another clickable TextView, bound the same way as the entries above.
    view = Utils.findRequiredView(source, R.id.tv_merchant_entry, "field 'tvMerchantEntry' and method 'onClick'");
    target.tvMerchantEntry = Utils.castView(view, R.id.tv_merchant_entry, "field 'tvMerchantEntry'", TextView.class);
    merchantEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last entry of this run of clickable TextViews.
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
    target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh container is bound only as a field; any refresh callbacks for it are not
    // registered by this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable message icon, bound with the same lookup, cast, save and listener sequence.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both plus TextViews, this one and the next, are clickable and route to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onClick'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus_desc, "field 'tvPlusDesc' and method 'onClick'");
    target.tvPlusDesc = Utils.castView(view, R.id.tv_plus_desc, "field 'tvPlusDesc'", TextView.class);
    plusDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The mall refund row follows the order-row pattern: icon and count as plain fields,
    // ConstraintLayout row clickable.
    target.ivMineMallRefund = Utils.findRequiredViewAsType(source, R.id.iv_mine_mall_refund, "field 'ivMineMallRefund'", ImageView.class);
    target.vMineMallRefund = Utils.findRequiredViewAsType(source, R.id.v_mine_mall_refund, "field 'vMineMallRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mall_refund, "field 'llMallRefund' and method 'onClick'");
    target.llMallRefund = Utils.castView(view, R.id.ll_mall_refund, "field 'llMallRefund'", ConstraintLayout.class);
    mallRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Final row. Once its listener is installed, every field that unbind() clears has been
    // assigned.
    target.ivMineFinish = Utils.findRequiredViewAsType(source, R.id.iv_mine_finish, "field 'ivMineFinish'", ImageView.class);
    target.vMineFinish = Utils.findRequiredViewAsType(source, R.id.v_mine_finish, "field 'vMineFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", ConstraintLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null below.
    MineFragment target = this.target;
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() hits the check above even though the rest of this
    // method has not yet run.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the views after they are detached.
    // Fragment code that uses these fields after unbind() gets a NullPointerException.
    target.ivSetting = null;
    target.bg = null;
    target.ivMineBgArc = null;
    target.ivPlus = null;
    target.tvSign = null;
    target.tvScoreTop = null;
    target.tvName = null;
    target.ivProrait = null;
    target.tvScoreNum = null;
    target.tvAllOrder = null;
    target.ivMineNoPay = null;
    target.vMineNoPay = null;
    target.llNoPay = null;
    target.ivMineNoSeed = null;
    target.vMineNoSeed = null;
    target.llNoSend = null;
    target.ivMineNoReceived = null;
    target.vMineNoReceived = null;
    target.llNoReceived = null;
    target.ivMineNoComment = null;
    target.vMineNoComment = null;
    target.llNoComment = null;
    target.ivMineRetrue = null;
    target.vMineRetrue = null;
    target.llReturn = null;
    target.tvAllRuralOrder = null;
    target.ivMineRuralNoPay = null;
    target.vMineRuralNoPay = null;
    target.llRuralNoPay = null;
    target.ivRuralNoUse = null;
    target.vRuralNoUse = null;
    target.llRuralNoUse = null;
    target.ivRuralNoComment = null;
    target.vRuralNoComment = null;
    target.llRuralNoComment = null;
    target.ivMineRuralReturn = null;
    target.vMineRuralReturn = null;
    target.llRuralReturn = null;
    target.tvScore = null;
    target.tvWithdrawBean = null;
    target.llScore = null;
    target.tvActivitiesCoupon = null;
    target.tvCurrentBean = null;
    target.llActivitiesCoupon = null;
    target.tvCollection = null;
    target.tvRate = null;
    target.llCollection = null;
    target.tvMyCoupon = null;
    target.tvCommission = null;
    target.llMyCoupon = null;
    target.tvPayCardManager = null;
    target.tvGoOutManager = null;
    target.tvAddress = null;
    target.tvMerchantEntry = null;
    target.tvComplaint = null;
    target.refreshLayout = null;
    target.ivMessage = null;
    target.tvPlus = null;
    target.tvPlusDesc = null;
    target.ivMineMallRefund = null;
    target.vMineMallRefund = null;
    target.llMallRefund = null;
    target.ivMineFinish = null;
    target.vMineFinish = null;
    target.llFinish = null;

    // Removing each listener breaks the link from the view to the fragment created by the captured
    // target. Each saved reference is then dropped so this object holds no views.
    settingView.setOnClickListener(null);
    settingView = null;
    signView.setOnClickListener(null);
    signView = null;
    proraitView.setOnClickListener(null);
    proraitView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    noPayView.setOnClickListener(null);
    noPayView = null;
    noSendView.setOnClickListener(null);
    noSendView = null;
    noReceivedView.setOnClickListener(null);
    noReceivedView = null;
    noCommentView.setOnClickListener(null);
    noCommentView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    allRuralOrderView.setOnClickListener(null);
    allRuralOrderView = null;
    ruralNoPayView.setOnClickListener(null);
    ruralNoPayView = null;
    ruralNoUseView.setOnClickListener(null);
    ruralNoUseView = null;
    ruralNoCommentView.setOnClickListener(null);
    ruralNoCommentView = null;
    ruralReturnView.setOnClickListener(null);
    ruralReturnView = null;
    // The same remove-then-null step applies to each clickable container and TextView saved in the
    // constructor.
    scoreView.setOnClickListener(null);
    scoreView = null;
    activitiesCouponView.setOnClickListener(null);
    activitiesCouponView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    payCardManagerView.setOnClickListener(null);
    payCardManagerView = null;
    goOutManagerView.setOnClickListener(null);
    goOutManagerView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    merchantEntryView.setOnClickListener(null);
    merchantEntryView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    plusDescView.setOnClickListener(null);
    plusDescView = null;
    mallRefundView.setOnClickListener(null);
    mallRefundView = null;
    // The last saved view is released here, after which this object references neither the
    // fragment nor any of its views.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
