/*
 * Connects a LoginAty to its laid-out views. The constructor looks up each required child by
 * resource ID, casts it where a specific type is needed and stores it in the activity's fields.
 * Clicks on seven of those views are routed to the activity's single onClick(View). The clickable
 * views are also kept here, so that unbind() can null the activity's fields and then detach each
 * listener. The activity's content must be set before construction, and unbind() may run only
 * once.
 */
package altenix.com.yhh.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null and treats null as a sign
   * that the bindings are already cleared.
   */
  private LoginAty target;

  /**
   * These references exist only so that unbind() can remove the listeners. unbind() nulls the
   * activity's own fields before it detaches anything, so these are the handles it still has.
   */
  private View ivCloseView;
  private View cerificationCodeView;
  private View agreementsView;
  private View loginView;
  private View wechatView;
  private View sinaView;
  private View qqView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty aty) {
    // Binds against the window's decor view, so every ID is searched across the whole window
    // hierarchy. If the content view is not yet set, the required lookups throw.
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View view) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the ID is absent, and the message names
    // this description. castView throws the same way if the view is not an ImageView. A single
    // lookup gives one view object that serves as both the field and the listener holder.
    View view1 = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view1, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view1;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicking after an earlier one. The flag is shared by all such listeners, so a rapid second
    // tap on any bound view is dropped.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, so the activity has to tell the sources apart
        // by v.getId().
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(view, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Bound as a plain View, so no type check or cast happens here.
    target.vPhoneLine = Utils.findRequiredView(view, R.id.v_phone_line, "field 'vPhoneLine'");
    target.ivLoginPsw = Utils.findRequiredViewAsType(view, R.id.iv_login_psw, "field 'ivLoginPsw'", ImageView.class);
    target.etSms = Utils.findRequiredViewAsType(view, R.id.et_sms, "field 'etSms'", EditText.class);
    View view2 = Utils.findRequiredView(view, R.id.tv_cerification_code, "field 'tvCerificationCode' and method 'onClick'");
    target.tvCerificationCode = Utils.castView(view2, R.id.tv_cerification_code, "field 'tvCerificationCode'", TextView.class);
    cerificationCodeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vPswLine = Utils.findRequiredView(view, R.id.v_psw_line, "field 'vPswLine'");
    target.cbCheck = Utils.findRequiredViewAsType(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    View view3 = Utils.findRequiredView(view, R.id.tv_agreements, "field 'tvAgreements' and method 'onClick'");
    target.tvAgreements = Utils.castView(view3, R.id.tv_agreements, "field 'tvAgreements'", TextView.class);
    agreementsView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAgreements = Utils.findRequiredViewAsType(view, R.id.ll_agreements, "field 'llAgreements'", LinearLayout.class);
    View view4 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view4, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTag is bound as a field only and gets no click listener, unlike the text views around it.
    target.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    View view5 = Utils.findRequiredView(view, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view5, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    wechatView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.tv_sina, "field 'tvSina' and method 'onClick'");
    target.tvSina = Utils.castView(view6, R.id.tv_sina, "field 'tvSina'", TextView.class);
    sinaView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view7, R.id.tv_qq, "field 'tvQq'", TextView.class);
    qqView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAty target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call hits the check above.
    this.target = null;

    target.ivClose = null;
    target.ivLogo = null;
    target.ivLoginPhone = null;
    target.etPhone = null;
    target.vPhoneLine = null;
    target.ivLoginPsw = null;
    target.etSms = null;
    target.tvCerificationCode = null;
    target.vPswLine = null;
    target.cbCheck = null;
    target.tvAgreements = null;
    target.llAgreements = null;
    target.tvLogin = null;
    target.tvTag = null;
    target.tvWechat = null;
    target.tvSina = null;
    target.tvQq = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // set to null just above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    cerificationCodeView.setOnClickListener(null);
    cerificationCodeView = null;
    agreementsView.setOnClickListener(null);
    agreementsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
