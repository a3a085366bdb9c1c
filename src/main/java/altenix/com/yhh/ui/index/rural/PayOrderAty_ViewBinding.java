/*
 * Connects the payment order screen's layout to its activity: the constructor looks up each view
 * by id and stores it in the matching field of the activity. It also attaches one click listener
 * per tappable view, and every listener forwards to the same onClick method of the activity. The
 * binding holds the activity and the clickable views until unbind runs. unbind then clears the
 * activity's view fields, detaches the listeners and drops the references, and it may run only
 * once.
 */
package altenix.com.yhh.ui.index.rural;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class PayOrderAty_ViewBinding implements Unbinder {
  private PayOrderAty target;

  /**
   * Kept separately from the activity's fields so unbind can still detach each listener after the
   * activity's references have been nulled.
   */
  private View rlAliView;
  private View rlWxView;
  private View ivCardView;
  private View rlPayCardView;
  private View tvPayView;
  private View tvAddCardView;
  private View ivBackView;

  @UiThread
  public PayOrderAty_ViewBinding(PayOrderAty target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderAty_ViewBinding(final PayOrderAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is missing from source,
    // so every id bound here must exist in the layout.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.payMode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'payMode'", TextView.class);
    target.ivPayAli = Utils.findRequiredViewAsType(source, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    // Clickable views follow one pattern: look the view up once, cast it into the field, keep the
    // raw reference for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a control such as tvPay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends itself to the one handler, so the activity must tell the
        // sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPayCard = Utils.findRequiredViewAsType(source, R.id.iv_pay_card, "field 'ivPayCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_card, "field 'rlPayCard' and method 'onClick'");
    target.rlPayCard = Utils.castView(view, R.id.rl_pay_card, "field 'rlPayCard'", RelativeLayout.class);
    rlPayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onClick'");
    target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.llPayCard = Utils.findRequiredViewAsType(source, R.id.ll_pay_card, "field 'llPayCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderAty target = this.target;
    // The target is cleared at the start, so a second call sees null and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvPrice = null;
    target.vLine1 = null;
    target.tvOrderNum = null;
    target.payMode = null;
    target.ivPayAli = null;
    target.ivAli = null;
    target.rlAli = null;
    target.ivPayWx = null;
    target.ivWx = null;
    target.rlWx = null;
    target.ivPayCard = null;
    target.ivCard = null;
    target.rlPayCard = null;
    target.tvPay = null;
    target.tvAddCard = null;
    target.recyclerCard = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCardBalance = null;
    target.llPayCard = null;

    // Removing the listeners breaks the link from the views back to the activity that each
    // listener holds through target.
    rlAliView.setOnClickListener(null);
    rlAliView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    rlPayCardView.setOnClickListener(null);
    rlPayCardView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
