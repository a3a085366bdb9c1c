/*
 * Connects a MallReturnGoodsAty to the views of its layout. The constructor looks up each view by
 * id and stores it in the activity's fields. It also attaches a click listener to seven views, and
 * each of them forwards to the activity's single onClick method. The views that carry listeners
 * are also kept in this object, so that unbind can later remove those listeners and null every
 * field again. The constructor must run after the activity's layout is in place, and unbind may be
 * called only once.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import altenix.com.yhh.R;

public class MallReturnGoodsAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MallReturnGoodsAty target;

  /**
   * Click-source views are kept here, apart from the activity's fields, because three of them
   * (tv_service, rl_call, rl_service) have no activity field at all and unbind still has to reach
   * them.
   */
  private View tvComfirmView;

  private View llExpressInfoView;

  private View tvOptionExpressView;

  private View tvCallView;

  private View tvServiceView;

  private View rlCallView;

  private View rlServiceView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window; the content view must already be set, or the first required lookup fails with an
   * exception.
   */
  @UiThread
  public MallReturnGoodsAty_ViewBinding(MallReturnGoodsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that ButterKnife puts in its error message when the id
   * is absent or the view has the wrong type. A layout change that drops or retypes a view
   * therefore fails here at bind time, not later as a null or ClassCastException.
   */
  @UiThread
  public MallReturnGoodsAty_ViewBinding(final MallReturnGoodsAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // v1 to v4 and the vLine views are taken as plain View with no cast, so any widget type under
    // those ids is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.tvSubmitApply = Utils.findRequiredViewAsType(source, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'tvTilte'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlTotlePrice = Utils.findRequiredViewAsType(source, R.id.rl_totle_price, "field 'rlTotlePrice'", RelativeLayout.class);
    target.rlExpressName = Utils.findRequiredViewAsType(source, R.id.rl_express_name, "field 'rlExpressName'", RelativeLayout.class);
    target.rlExpressNum = Utils.findRequiredViewAsType(source, R.id.rl_express_num, "field 'rlExpressNum'", RelativeLayout.class);
    target.tvReQuestion = Utils.findRequiredViewAsType(source, R.id.tv_re_question, "field 'tvReQuestion'", TextView.class);
    target.tvRePrice = Utils.findRequiredViewAsType(source, R.id.tv_re_price, "field 'tvRePrice'", TextView.class);
    target.tvReNum = Utils.findRequiredViewAsType(source, R.id.tv_re_num, "field 'tvReNum'", TextView.class);
    target.tvReTime = Utils.findRequiredViewAsType(source, R.id.tv_re_time, "field 'tvReTime'", TextView.class);
    target.tvReNumber = Utils.findRequiredViewAsType(source, R.id.tv_re_number, "field 'tvReNumber'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    // A view that has both a field and a click handler is found once as a plain View and then
    // cast, so the same reference can be stored in the activity, saved for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'onClick'");
    target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    tvComfirmView = view;
    // DebouncingOnClickListener passes a click to doClick only when it does not come right on the
    // heels of another, so a quick double tap on confirm reaches onClick once; the activity tells
    // the seven sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_info, "field 'tvExpressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_express_info, "field 'llExpressInfo' and method 'onClick'");
    target.llExpressInfo = Utils.castView(view, R.id.ll_express_info, "field 'llExpressInfo'", LinearLayout.class);
    llExpressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvReTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_re_total_price, "field 'tvReTotalPrice'", TextView.class);
    target.rlReturnType = Utils.findRequiredViewAsType(source, R.id.rl_return_type, "field 'rlReturnType'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_option_express, "field 'tvOptionExpress' and method 'onClick'");
    target.tvOptionExpress = Utils.castView(view, R.id.tv_option_express, "field 'tvOptionExpress'", TextView.class);
    tvOptionExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvRufundAddress = Utils.findRequiredViewAsType(source, R.id.tv_rufund_address, "field 'tvRufundAddress'", TextView.class);
    target.llRufundAddress = Utils.findRequiredViewAsType(source, R.id.ll_rufund_address, "field 'llRufundAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.recyclerStatus = Utils.findRequiredViewAsType(source, R.id.recycler_status, "field 'recyclerStatus'", RecyclerView.class);
    target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tvReturnType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llRePrice = Utils.findRequiredViewAsType(source, R.id.ll_re_price, "field 'llRePrice'", LinearLayout.class);
    target.tvRetitileQuestion = Utils.findRequiredViewAsType(source, R.id.tv_retitle_question, "field 'tvRetitileQuestion'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // tv_service, rl_call and rl_service are only click sources: the activity has no field for
    // them, so the found view lives solely in this object until unbind.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onClick'");
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called at most once; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallReturnGoodsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a repeated call fails at the check
    // above rather than running the clearing again.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that reads
    // any of these fields after unbind gets null.
    target.mToolbar = null;
    target.v1 = null;
    target.vLine1 = null;
    target.v2 = null;
    target.vLine2 = null;
    target.v3 = null;
    target.vLine3 = null;
    target.v4 = null;
    target.tvSubmitApply = null;
    target.ivPayStatus = null;
    target.tvTilte = null;
    target.tvTime = null;
    target.clStatus = null;
    target.ivShopping = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.rlTotlePrice = null;
    target.rlExpressName = null;
    target.rlExpressNum = null;
    target.tvReQuestion = null;
    target.tvRePrice = null;
    target.tvReNum = null;
    target.tvReTime = null;
    target.tvReNumber = null;
    target.llBot = null;
    target.tvComfirm = null;
    target.tvExpressInfo = null;
    target.llExpressInfo = null;
    target.clTop = null;
    target.tvReTotalPrice = null;
    target.rlReturnType = null;
    target.rlHistory = null;
    target.tvOptionExpress = null;
    target.etExpressNum = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvRufundAddress = null;
    target.llRufundAddress = null;
    target.tvCall = null;
    target.tvSn = null;
    target.flTop = null;
    target.recyclerStatus = null;
    target.tvReturnType = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llRePrice = null;
    target.tvRetitileQuestion = null;
    target.tvShopName = null;

    // Each anonymous listener holds the activity as target. Removing the listeners keeps a view
    // that outlives this binding from keeping the activity reachable or still calling its onClick.
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    llExpressInfoView.setOnClickListener(null);
    llExpressInfoView = null;
    tvOptionExpressView.setOnClickListener(null);
    tvOptionExpressView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
  }
}
