/*
 * Connects a LoginUnionAty to its laid-out views. Each required view is looked up by ID, cast
 * where a specific type is needed and stored in the activity's fields. Four of the views get click
 * listeners that forward to the activity's onClick(View). Those four views are also kept here, so
 * unbind() can null the activity's fields and then remove each listener. unbind() may be called
 * only once.
 */
package altenix.com.yhh.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class LoginUnionAty_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). Null marks the bindings as cleared.
   */
  private LoginUnionAty target;

  /**
   * Kept separately because unbind() nulls the activity's copies before it detaches the listeners.
   */
  private View cerificationCodeView;
  private View agreementsView;
  private View loginView;
  private View tagView;

  @UiThread
  public LoginUnionAty_ViewBinding(LoginUnionAty aty) {
    // Searches the whole window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public LoginUnionAty_ViewBinding(final LoginUnionAty target, View view) {
    this.target = target;

    // A missing ID, or a view of another type, throws IllegalStateException with this field
    // description in its message.
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(view, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    // vPhoneLine and vPswLine remain plain Views, so no cast is checked for them.
    target.vPhoneLine = Utils.findRequiredView(view, R.id.v_phone_line, "field 'vPhoneLine'");
    target.ivLoginPsw = Utils.findRequiredViewAsType(view, R.id.iv_login_psw, "field 'ivLoginPsw'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
    View view1 = Utils.findRequiredView(view, R.id.tv_cerification_code, "field 'tvCerificationCode' and method 'onClick'");
    target.tvCerificationCode = Utils.castView(view1, R.id.tv_cerification_code, "field 'tvCerificationCode'", TextView.class);
    cerificationCodeView = view1;
    // All four listeners share the same debounce, so a quick second tap on any of them is dropped.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vPswLine = Utils.findRequiredView(view, R.id.v_psw_line, "field 'vPswLine'");
    View view2 = Utils.findRequiredView(view, R.id.tv_agreements, "field 'tvAgreements' and method 'onClick'");
    target.tvAgreements = Utils.castView(view2, R.id.tv_agreements, "field 'tvAgreements'", TextView.class);
    agreementsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAgreements = Utils.findRequiredViewAsType(view, R.id.ll_agreements, "field 'llAgreements'", LinearLayout.class);
    View view3 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view3, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike LoginAty_ViewBinding, this binding gives tv_tag a listener, matching the tv_tag case
    // in the activity's onClick.
    View view4 = Utils.findRequiredView(view, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view4, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tagView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUnionAty target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.ivLoginPhone = null;
    target.etPhone = null;
    target.vPhoneLine = null;
    target.ivLoginPsw = null;
    target.etCode = null;
    target.tvCerificationCode = null;
    target.vPswLine = null;
    target.tvAgreements = null;
    target.llAgreements = null;
    target.tvLogin = null;
    target.tvTag = null;

    // Listeners are removed through the stored views, because the activity fields were nulled
    // above.
    cerificationCodeView.setOnClickListener(null);
    cerificationCodeView = null;
    agreementsView.setOnClickListener(null);
    agreementsView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    tagView.setOnClickListener(null);
    tagView = null;
  }
}
