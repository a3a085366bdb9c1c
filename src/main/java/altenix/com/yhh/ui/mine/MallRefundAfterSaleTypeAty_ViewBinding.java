/*
 * Binds the views of MallRefundAfterSaleTypeAty's layout to the activity's fields, and sends
 * clicks on the apply-refund and exchange-goods views to the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor does every lookup, and ButterKnife throws if a required view is missing or has the
 * wrong type. unbind undoes this only once: it nulls every bound field and detaches both
 * listeners, and a second call throws.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;
import altenix.com.yhh.view.SelectNumberBtn;

public class MallRefundAfterSaleTypeAty_ViewBinding implements Unbinder {
  private MallRefundAfterSaleTypeAty target;

  /**
   * Holds the tv_apply_refund view so that unbind can remove its click listener after the target
   * is gone.
   */
  private View view7f09033a;

  /**
   * Holds the tv_exchange_goods view for the same reason; the activity has no field for it.
   */
  private View view7f090386;

  @UiThread
  public MallRefundAfterSaleTypeAty_ViewBinding(MallRefundAfterSaleTypeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallRefundAfterSaleTypeAty_ViewBinding(final MallRefundAfterSaleTypeAty target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.numberBtn = Utils.findRequiredViewAsType(source, R.id.number_btn, "field 'numberBtn'", SelectNumberBtn.class);
    // tv_apply_refund is both a bound field and a click target. It is looked up once as a plain
    // View, cast for the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'onClick'");
    target.tvApplyRefund = Utils.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    view7f09033a = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target, so it is found without a cast and kept only in view7f090386.
    view = Utils.findRequiredView(source, R.id.tv_exchange_goods, "method 'onClick'");
    view7f090386 = view;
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
    MallRefundAfterSaleTypeAty target = this.target;
    // Makes unbind single-use: the target is nulled below, so a repeat call fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.ivShopping = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.numberBtn = null;
    target.tvApplyRefund = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
  }
}
