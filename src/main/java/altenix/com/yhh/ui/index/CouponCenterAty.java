/*
 * Activity that shows the coupon_center_aty layout and sets a fixed title on its bound toolbar in
 * initData; requestData is empty.
 */
package altenix.com.yhh.ui.index;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import altenix.com.yhh.R;
import altenix.com.yhh.app.BaseAty;

public class CouponCenterAty extends BaseAty {


    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;


    @Override
    public void initData() {
        initToolbar(mToolbar, "领劵中心");
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_center_aty;
    }

    @Override
    public void requestData() {

    }
}
