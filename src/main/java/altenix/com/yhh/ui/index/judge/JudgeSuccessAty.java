/*
 * Fills a read-only result screen from one JudgeSuccess object read once in initData. requestData
 * fetches nothing, and a tap on the finish button closes the screen.
 */
package altenix.com.yhh.ui.index.judge;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.bean.JudgeSuccess;

/**
 * Shows the tasting ticket JudgeDetailsAty got, passed as the Serializable extra "info".
 */
public class JudgeSuccessAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_ticket_sn)
    TextView tvTicketSn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    public int getLayoutId() {
        return R.layout.judge_success_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "领取成功");
        // The caller must put a JudgeSuccess under "info"; every text below is read from it with
        // no checks.
        JudgeSuccess info = (JudgeSuccess) getIntent().getSerializableExtra("info");
        tvActivityTitle.setText(info.getTitle());
        tvTicketSn.setText("券码：" + info.getTicket_sn());
        // Start and end are joined by a hyphen, so start "10:00" and end "12:00" give
        // "活动时间：10:00-12:00".
        tvTime.setText("活动时间：" + info.getStart_time() + "-" + info.getEnd_time());
        tvStore.setText("门店：" + info.getOffline_store());
        tvAddress.setText("门店地址：" + info.getOffline_address());
    }

    @Override
    public void requestData() {
    }

    @OnClick(R.id.tv_finish)
    @Override
    public void onClick(View view) {
        // The base class's onClick runs before finish() closes this screen.
        super.onClick(view);
        finish();
    }
}
