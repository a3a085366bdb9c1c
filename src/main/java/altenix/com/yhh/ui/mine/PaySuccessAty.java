package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.PayResult;
import altenix.com.yhh.app.BaseAty;

/**
 * 支付成功: shows the paid order handed over as "info" (its amount and pay number). The pay screen
 * has already closed every screen but the main one, so going back returns home.
 */
public class PaySuccessAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    private PayResult.DataBean info;

    @Override
    public int getLayoutId() {
        return R.layout.pay_success_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "支付成功");
        if (getIntent().getExtras() != null) {
            info = (PayResult.DataBean) getIntent().getSerializableExtra("info");
            tvMoney.setText("¥" + info.getPay_money());
            tvOrderNum.setText(info.getPay_sn());
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_back_home})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back_home:
                finish();
                break;
        }
    }
}
