/*
 * Collects a card number and password, posts them to the add-payment-card endpoint, and closes the
 * screen through the inherited success listener. initData sets up the toolbar and that listener.
 * onClick routes the add button to add(), which checks both fields before sending. Every reply
 * callback hides the loading dialog, so it does not stay up after the server answers.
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

/**
 * 添加支付卡
 */

public class AddPayCardAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    @Override
    public void initData() {
        initToolbar(mToolbar, "添加支付卡");
        // Only the success callback acts, and it finishes this activity. The error and hint
        // callbacks are empty, so those outcomes keep the user on the form.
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

    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add:
                add();
                break;
        }
    }

    private void add() {
        // Both checks reject only empty text, so input made of spaces passes and is sent as typed.
        // The first empty field found stops the request.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showHintToast("支付卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            showHintToast("支付卡密码不能为空");
            return;
        }
        showLoadingDialog();
        // The card number field is sent as card_no and the password field as password. On success
        // the server's message is shown as a toast, while a failed reply only restores the content
        // page and shows no message.
        RestClient.Builder().context(this)
                .url("home/users/addPaymentCard")
                .param("card_no", etName.getText().toString())
                .param("password", etIdCard.getText().toString())
                .error(throwable -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .success(s -> {
                    hideLoaingDialog();
                    showContentPage();
                    showSuccessToast(AppJsonUtil.getResultInfo(s).getMessage());
                })
                .failed(s -> {
                    hideLoaingDialog();
                    showContentPage();
                })
                .build()
                .post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_pay_card_aty;
    }
}
