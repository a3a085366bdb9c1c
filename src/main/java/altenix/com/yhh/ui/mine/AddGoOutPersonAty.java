/*
 * Form that adds a travel companion, or prefills one when opened with an "info" extra, and posts
 * the name, ID number and phone to the server. initData fills the fields and records the existing
 * record's id. The add button checks the fields in the order name, ID number, phone, and posts
 * only when all three are non-empty. A successful post closes the screen. An error shows the error
 * page, and a failed response only restores the content page, so the form stays open with its
 * input.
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
import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.GoOutPersonManager;

public class AddGoOutPersonAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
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
    private GoOutPersonManager mGoOutPersonManager;
    /**
     * Sent as "tid": it stays empty for a new entry and otherwise holds the id copied from the
     * passed record.
     */
    private String id = "";
    @Override
    public void initData() {
        initToolbar(mToolbar,"添加出行人");

        // Prefills only when the intent carries extras; the record stored under "info" supplies
        // all three fields and the id.
        if (getIntent().getExtras() != null) {
            mGoOutPersonManager = (GoOutPersonManager) getIntent().getSerializableExtra("info");
            etPhone.setText(mGoOutPersonManager.getMobile());
            etIdCard.setText(mGoOutPersonManager.getIdcard());
            etName.setText(mGoOutPersonManager.getUsername());
            id=mGoOutPersonManager.getId();
        }
    }

    @Override
    public void requestData() {
        // A reload simply reruns initData, so it copies the intent's record into the fields again
        // over any text typed since.
        initData();
    }

    @Override
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
                add();
                break;
        }
    }

    /**
     * 添加出行人
     */
    private void add() {
        // Validation stops at the first empty field, so each attempt shows one hint, with the name
        // checked first.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showHintToast("身份证姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            showHintToast("身份证号码不能为空");
            return;
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showHintToast("手机号不能为空");
            return;
        }

        // The loading dialog shown here is hidden again in each of the three callbacks below.
        showLoadingDialog();
        RestClient.Builder()
                .context(this)
                .url("home/users/addTravelPeopel")
                .param("username", etName.getText().toString())
                .param("mobile", etPhone.getText().toString())
                .param("tid", id)
                .param("idcard", etIdCard.getText().toString())
                .success(response -> {
                    hideLoaingDialog();
                    showContentPage();
                    // Only success leaves the screen; the error and failed paths keep the activity
                    // open.
                    finish();
                })
                .error(e -> {
                    hideLoaingDialog();
                    showErrorPage();
                })
                .failed(response -> {
                    hideLoaingDialog();
                    showContentPage();
                }).build().post();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_go_out_person_aty;
    }
}
