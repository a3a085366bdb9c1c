/*
 * Runs the login screen, which signs the user in either with a phone number and SMS code or
 * through Weibo, WeChat or QQ authorization via ShareSDK. Phone login posts to home/users/sms to
 * get a code and starts a 60-second countdown, then posts the number and code to home/users/login.
 * Third-party login authorizes the chosen platform, passes the resulting id to an inner receiver
 * through a package-local broadcast, and posts it to home/users/authLogin. The server reply either
 * yields a token or sends the user to LoginUnionAty. Once a token is stored, the screen sets the
 * login flag, may broadcast app_exit_out with the incoming type, and finishes.
 */
package altenix.com.yhh.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import altenix.com.inory.app.App;
import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.utils.VerifyCountTimer;

/**
 * 登录注册页
 */

public class LoginAty extends BaseAty {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_agreements)
    LinearLayout llAgreements;
    @BindView(R.id.v_phone_line)
    View vPhoneLine;
    @BindView(R.id.iv_login_psw)
    ImageView ivLoginPsw;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_cerification_code)
    TextView tvCerificationCode;
    @BindView(R.id.v_psw_line)
    View vPswLine;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_agreements)
    TextView tvAgreements;

    @BindView(R.id.tv_sina)
    TextView tvSina;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;

    private VerifyCountTimer mVerifyCountTimer;//验证码倒计时
    Platform plat;
    /**
     * Platform code sent with a third-party login: 1 for WeChat, 2 for Weibo, 3 for QQ. It is set
     * on each tap and read later by the listener and by otherLogin, so the latest tap wins.
     */
    private String login_type;
    private MyThreedReceiver receiver;
    /**
     * Caller-supplied type extra. When non-empty, it is echoed in the app_exit_out broadcast after
     * a successful login and passed on to LoginUnionAty. A missing key yields null, which
     * TextUtils.isEmpty also treats as empty.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks, driving tvCerificationCode; it is started only
        // after the SMS request succeeds.
        mVerifyCountTimer = new VerifyCountTimer(tvCerificationCode, 60000L, 1000L);
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
        }

        // Opening this screen clears any stored login flag, so the user counts as logged out until
        // one of the login paths succeeds.
        if (UserManager.isLogin()) {
            UserManager.setIsLogin(false);
        }
        receiver = new MyThreedReceiver();
        IntentFilter filter = new IntentFilter("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        // Registered as not exported, so only broadcasts from within the app reach
        // MyThreedReceiver; the authorization listener also sets its package on the intent. This
        // must stay paired with the unregister in onDestroy.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void requestData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops timer ticks after the screen is gone. The null checks cover destruction
        // before initData ran.
        if (mVerifyCountTimer != null)
            mVerifyCountTimer.cancel();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    @OnClick({R.id.tv_sina, R.id.iv_close, R.id.tv_login, R.id.tv_qq, R.id.tv_wechat, R.id.tv_agreements, R.id.tv_cerification_code})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Closing while the login flag is set clears it and broadcasts app_exit_out with type
            // 99 before finishing; otherwise it only finishes.
            case R.id.iv_close:
                if (UserManager.isLogin()) {
                    UserManager.setIsLogin(false);
                    Intent intent = new Intent();
                    intent.setAction("app_exit_out");
                    intent.putExtra("type", "99");
                    sendBroadcast(intent);
                }
                finish();
                break;
            case R.id.tv_cerification_code:
                sendSms();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_agreements://服务协议
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                startActivity(WebAty.class, bundle);
                break;
            // Each platform button stores the platform and its code before calling authorize,
            // because the authorization callbacks read login_type rather than receiving it.
            case R.id.tv_sina:
                plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                login_type = "2";
                authorize(plat);
                break;
            case R.id.tv_wechat:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                login_type = "1";
                authorize(plat);
                break;
            case R.id.tv_qq:
                plat = ShareSDK.getPlatform(QQ.NAME);
                login_type = "3";
                authorize(plat);
                break;
        }
    }

    private void login() {
        // Checks run in order: phone, code, agreement checkbox. The first empty field or unchecked
        // box shows a toast and returns before any loading dialog or request; each check only
        // tests for empty text.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(etSms.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (!cbCheck.isChecked()) {
            showToast("请同意用户协议");
            return;
        }
        showLoadingDialog();
        // Sends type 1 with the mobile and code. The error, failed and success callbacks each hide
        // the loading dialog, so every outcome of the request clears it.
        RestClient.Builder()
                .context(this)
                .url("home/users/login")
                .param("mobile", etPhone.getText().toString())
                .param("code", etSms.getText().toString())
                .param("type", "1")
                .error(e -> {
                    hideLoaingDialog();
                    showToast("网络错误请重试");
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The token from the response body is stored before the login flag is set to
                    // true.
                    UserManager.setToken(AppJsonUtil.getString(s, "token"));
                    UserManager.setIsLogin(true);
                    if (!TextUtils.isEmpty(type)) {
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        intent.setAction("app_exit_out");
                        sendBroadcast(intent);
                    }
                    // Records the time of this successful phone login in App before closing the
                    // screen.
                    App.setLoginTime(System.currentTimeMillis());
                    finish();
                })
                .build()
                .post();
    }

    private void sendSms() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/sms")
                .param("mobile", etPhone.getText().toString())
                .error(e -> {
                    hideLoaingDialog();
                    showToast("点击重试");
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The countdown is started only on success; on error or failure it is not
                    // started.
                    mVerifyCountTimer.start();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    //第三方授权登陆
    private void authorize(Platform plat) {
        // A null platform from ShareSDK.getPlatform ends here with no request.
        if (plat == null) {
            return;
        }

        // removeAccount(true) drops any stored authorization for this platform before the validity
        // check below.
        plat.removeAccount(true);

        if (plat.isAuthValid()) {//判断授权是否过期或已经授权

            String unionid;
            // For code 2 (Weibo), the platform user id is the id sent to the server; for the other
            // codes it is the unionid value stored in the platform database.
            if (login_type.equals("2")) {
                unionid = plat.getDb().getUserId();
            } else {
                unionid = plat.getDb().get("unionid");
            }

            String userName = plat.getDb().getUserName();//获取名字
            String icon = plat.getDb().getUserIcon();//获取头像
            System.out.println("============  " + unionid + "  =======   " + userName + "  ==========   " + icon);
            // With a valid stored authorization and a non-null id, login goes straight to
            // otherLogin. The listener and showUser below are still set up in either case.
            if (unionid != null) {
                plat.showUser(unionid);
                System.out.println("============  " + unionid + "  =========   " + userName + "=========" + icon);
                showLoadingDialog();
                otherLogin(unionid);
            }
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platin, int i, HashMap<String, Object> hashMap) {
                String userId = platin.getDb().getUserId();

                String userName = platin.getDb().getUserName();//获取名字
                String icon = platin.getDb().getUserIcon();//获取头像
                System.out.println("============  " + userId + "  =======   " + userName + "  ==========   " + icon);
                // The result is forwarded as a broadcast limited to this package instead of
                // calling otherLogin here. The receiver's onReceive runs on the main thread, where
                // the loading dialog and request are started.
                Intent intent = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN");
                intent.setPackage(getPackageName());
                intent.putExtra("platformName", platin.getDb().getPlatformNname());
                // Same id rule as above: code 2 sends the user id as open_id, and other codes send
                // the stored unionid.
                if (login_type.equals("2")) {
                    intent.putExtra("open_id", userId);

                } else {
                    intent.putExtra("open_id", platin.getDb().get("unionid"));
                }
                intent.putExtra("user_name", platin.getDb().getUserName());//获取名字
                intent.putExtra("icon", platin.getDb().getUserIcon());//获取头像

                sendBroadcast(intent);
            }

            // Errors and cancellation have empty handlers, so neither shows a dialog or message.
            @Override
            public void onError(Platform platin, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platin, int i) {
            }

        });
        // showUser(null) starts authorization and fetches the current user's info; onComplete
        // fires once that succeeds.
        plat.showUser(null);
    }

    private void otherLogin(String unionid) {
        RestClient.Builder()
                .context(this)
                .url("home/users/authLogin")
                .param("unionid", unionid)
                .param("type", login_type)
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // When bind_status is 0, no token is read. Instead LoginUnionAty receives the
                    // platform code, the id as mark, and the caller's type, and this screen is not
                    // finished.
                    if (AppJsonUtil.getString(s, "bind_status").equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("login_type", login_type);
                        bundle.putString("mark", unionid);
                        bundle.putString("type", type);
                        startActivity(LoginUnionAty.class, bundle);
                    } else {
                        // Any other bind_status is treated as a completed login, with the same
                        // token, flag and broadcast steps as phone login.
                        UserManager.setToken(AppJsonUtil.getString(s, "token"));
                        UserManager.setIsLogin(true);
                        if (!TextUtils.isEmpty(type)) {
                            Intent intent = new Intent();
                            intent.putExtra("type", type);
                            intent.setAction("app_exit_out");
                            sendBroadcast(intent);
                        }
                        finish();
                    }
                })
                .build()
                .post();
    }

    private class MyThreedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the socialize-login action is handled, and a null open_id is skipped, so no
            // request is made without an id.
            if (intent.getAction().equals("BROADCAST_ACTION_SOCIALIZE_LOGIN")) {
                String unionid = intent.getStringExtra("open_id");
                String user_name = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("icon");
                System.out.println("============  " + unionid + "     " + user_name + "     " + icon);
                if (unionid != null) {
                    showLoadingDialog();
                    otherLogin(unionid);

                }
            }
        }
    }
}
