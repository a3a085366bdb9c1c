/*
 * Collects an SMS code and a new pay password and posts them to the server. requestData first
 * loads the account settings to get the phone number, which getCode needs; without it the code
 * request is refused with a hint. getCode posts that phone to the SMS endpoint and starts the
 * countdown only after a successful reply. save checks its inputs in order and then posts the code
 * and password. In all three requests an error shows the error page, while a failed reply just
 * restores the content page.
 */
package altenix.com.yhh.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.Setting;
import altenix.com.yhh.utils.VerifyCountTimer;

/**
 * 支付密码: sets (or resets) the 6-digit pay password after an SMS code sent to the account's
 * phone. On success the result is RESULT_OK and the screen closes when the toast is closed.
 */
public class PayPswAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_cerification_code)
    TextView tvCerificationCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Created in initData, started by getCode after a successful send, and cancelled in onDestroy.
     */
    private VerifyCountTimer mVerifyCountTimer;//验证码倒计时
    /**
     * The account's phone from settingInfo; the code is sent to it.
     */
    private String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.pay_psw_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "支付密码");
        mVerifyCountTimer = new VerifyCountTimer(tvCerificationCode, 60000L, 1000L);
        // Assigned to the inherited listener field; its success callback closes this screen, and
        // the error and hint callbacks do nothing.
        listener = new BaseActivity.ShowListener() {
            @Override
            public void showSuccessListener() {
                finish();
            }

            @Override
            public void showErrorListener() {

            }

            @Override
            public void showHintListener() {

            }
        };
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/settingInfo")
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    Setting setting = AppJsonUtil.getObject(s, Setting.class);
                    // phone stays empty if this request errors or fails, which keeps getCode from
                    // sending.
                    phone = setting.getPhone();
                    tvPhone.setText(phone);
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    @Override
    @OnClick({R.id.tv_cerification_code, R.id.tv_save})
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first, then the tapped id picks the action; any other id falls
        // through.
        switch (view.getId()) {
            case R.id.tv_cerification_code:
                getCode();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on after this screen is destroyed.
        if (mVerifyCountTimer != null) {
            mVerifyCountTimer.cancel();
        }
        super.onDestroy();
    }

    private void getCode() {
        // phone is still empty until settingInfo succeeds, so a tap before then gets this hint.
        if (TextUtils.isEmpty(phone)) {
            showHintToast("手机号不能为空");
            return;
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/sms")
                .param("mobile", phone)
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // The countdown starts only on success, so an erroring or failed send leaves
                    // it unstarted.
                    mVerifyCountTimer.start();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    private void save() {
        // Checks run in order and stop at the first failure: empty code, then password length,
        // then the repeated entry.
        if (TextUtils.isEmpty(etSms.getText().toString())) {
            showHintToast("验证码不能为空");
            return;
        }
        // Length must be exactly 6; for example "12345" or "1234567" is rejected with this hint.
        if (etPsw.getText().toString().length() != 6) {
            showHintToast("请输入6位数字支付密码");
            return;
        }
        // Both fields are compared as text, so "123456" against "123465" stops here.
        if (!etPsw.getText().toString().equals(etPswAgain.getText().toString())) {
            showHintToast("两次输入的密码不一致");
            return;
        }
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/setPaypwd")
                .param("code", etSms.getText().toString())
                .param("paypwd", etPsw.getText().toString())
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    // PayOrderAty waits for RESULT_OK to mark the password as set.
                    setResult(RESULT_OK);
                    // The toast shows the message field parsed from the reply.
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }
}
