/*
 * Binds PayPswAty's seven views and wires the code and save buttons to its onClick. Each button is
 * kept in a field so that unbind can detach its listener. unbind first nulls every bound field on
 * the activity, then removes both listeners.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class PayPswAty_ViewBinding implements Unbinder {
  private PayPswAty target;

  /**
   * Held only so unbind can remove the click listener from the code button.
   */
  private View cerificationCodeView;

  private View saveView;

  @UiThread
  public PayPswAty_ViewBinding(PayPswAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPswAty_ViewBinding(final PayPswAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // Found as a plain View first because the same view both fills a field and receives the click
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cerification_code, "field 'tvCerificationCode' and method 'onClick'");
    target.tvCerificationCode = Utils.castView(view, R.id.tv_cerification_code, "field 'tvCerificationCode'", TextView.class);
    cerificationCodeView = view;
    // DebouncingOnClickListener filters rapid repeat taps and passes the rest to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'etPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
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
    PayPswAty target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPhone = null;
    target.etSms = null;
    target.tvCerificationCode = null;
    target.etPsw = null;
    target.etPswAgain = null;
    target.tvSave = null;

    // Removing the listener drops the reference to the activity captured by the anonymous
    // listener.
    cerificationCodeView.setOnClickListener(null);
    cerificationCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
