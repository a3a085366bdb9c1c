/*
 * Binds a phone number to the login described by login_type and mark, both read from the launching
 * Intent. The user first requests an SMS code for the entered number and then submits phone and
 * code to the bind endpoint. On success the returned token is stored and the user is marked logged
 * in. An app_exit_out broadcast is sent if an extra type was passed, and both LoginAty and this
 * screen are closed. The resend timer built in initData is started only after a successful SMS
 * request and is cancelled in onDestroy.
 */
package altenix.com.yhh.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.app.App;
import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.inory.ui.utils.AppManger;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.utils.VerifyCountTimer;

/**
 * 描述 绑定手机号
 */
public class LoginUnionAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.v_phone_line)
    View vPhoneLine;
    @BindView(R.id.iv_login_psw)
    ImageView ivLoginPsw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_cerification_code)
    TextView tvCerificationCode;
    @BindView(R.id.v_psw_line)
    View vPswLine;
    @BindView(R.id.tv_agreements)
    TextView tvAgreements;
    @BindView(R.id.ll_agreements)
    LinearLayout llAgreements;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Built on tvCerificationCode. It is started only in the SMS success callback.
     */
    private VerifyCountTimer mVerifyCountTimer;
    /**
     * Optional. When non-empty after a successful bind, it is forwarded as the "type" extra of the
     * app_exit_out broadcast.
     */
    private String type;

    /**
     * Sent as the request's "type" and "mark" params. They stay empty when the launching Intent
     * carries no extras.
     */
    private String login_type = "";
    private String mark = "";

    @Override
    public int getLayoutId() {
        return R.layout.login_union_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "联合登录绑定");
        // The arguments work out to 60 * 1000L = 60000 and a step of 1000L, which is 60 steps.
        mVerifyCountTimer = new VerifyCountTimer(tvCerificationCode, 60 * 1000L, 1000L);
        // getStringExtra returns null for a missing key. If extras exist but a key is absent,
        // login_type or mark becomes null in place of the empty default.
        if (getIntent().getExtras() != null) {
            login_type = getIntent().getStringExtra("login_type");
            mark = getIntent().getStringExtra("mark");
            type = getIntent().getStringExtra("type");
        }

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assigned only in initData, so the check covers a destroy that happens without it.
        if (mVerifyCountTimer != null)
            mVerifyCountTimer.cancel();
    }

    @OnClick({R.id.tv_cerification_code, R.id.tv_agreements, R.id.tv_login, R.id.tv_tag})
    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cerification_code: //获取验证码
                sendSms();
                break;
            case R.id.tv_agreements: //用户协议
                Bundle bundles = new Bundle();
                // WebAty receives type "4", and the page it shows for that value is chosen there.
                bundles.putString("type", "4");
                startActivity(WebAty.class, bundles);
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Both inputs are checked only for emptiness. No format or length check is done
                // here.
                if (TextUtils.isEmpty(phone)) {
                    showHintToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showHintToast("请输入验证码");
                    return;
                }

                // Each of the three callbacks hides this dialog again.
                showLoadingDialog();

                // port is always sent as "1", next to the user's phone and code and the login_type
                // and mark taken from the Intent.
                RestClient.Builder().context(this).url("home/users/unionBind")
                        .param("mobile", phone)
                        .param("code", code)
                        .param("type", login_type)
                        .param("port", "1")
                        .param("mark", mark)
                        .error(e -> {
                            hideLoaingDialog();
                            // error shows the error page, while failed returns to the content page
                            // and leaves the form in place for another try.
                            showErrorPage();
                        }).failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                }).success(s -> {
                    hideLoaingDialog();
                    // The token and the logged-in flag are saved before any broadcast is sent or
                    // any activity is closed.
                    UserManager.setToken(AppJsonUtil.getString(s, "token"));
                    UserManager.setIsLogin(true);
                    if (!TextUtils.isEmpty(type)) {
                        Intent broadcast = new Intent();
                        broadcast.putExtra("type", type);
                        broadcast.setAction("app_exit_out");
                        sendBroadcast(broadcast);
                    }

                    // The LoginAty is closed first and then this screen, so neither login form
                    // remains behind.
                    AppManger.getInstance().killActivity(LoginAty.class);
                    // Records the login moment as System.currentTimeMillis().
                    App.setLoginTime(System.currentTimeMillis());
                    finish();
                }).build().post();
                break;
            case R.id.tv_tag:
                // Closes this screen without making any request.
                finish();
                break;
        }
    }


    /**
     * 发送短信验证码
     */
    private void sendSms() {
        // Only an empty number is rejected. Loading appears only once a request is actually sent.
        if (TextUtils.isEmpty(etPhone.getText().toString()))
            showHintToast("请输入手机号");
        else {
            showLoadingDialog();
            RestClient.Builder().context(this).url("home/users/sms")
                    .param("mobile", etPhone.getText().toString())
                    .error(e -> {
                        hideLoaingDialog();
                        showErrorToast("点击重试");
                    }).success(s -> {
                hideLoaingDialog();
                showContentPage();
                // The timer is not started on error or failed, so a failed request leaves the code
                // button usable right away.
                mVerifyCountTimer.start();
            }).failed(s -> {
                hideLoaingDialog();
                showContentPage();
            }).build().post();
        }
    }
}
