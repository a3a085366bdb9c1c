/*
 * Shows refund and after-sale records in three tabs, each a MallRefundAfterSaleFragment told its
 * tab by a "type" argument of "1" to "3", and always opens on the first tab.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.TabAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.app.BaseFgt;

/**
 * 退款售后
 */
public class MallRefundAfterSaleAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private TabAdapter mTabAdapter;

    @Override
    public void initData() {
        initToolbar(mToolbar,"退款售后");
        fragments = new ArrayList<>();
        // Types "1" to "3" decide in the fragment what an item's right button does: "1" opens the
        // type choice, while "2" and "3" open the return-goods screen.
        for (int i = 1; i < 4; i++) {
            MallRefundAfterSaleFragment fragment = new MallRefundAfterSaleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        titles = new ArrayList<>();
        titles.add("售后申请");
        titles.add("处理中");
        titles.add("申请记录");
        // The activity's own fragment manager is used because these pages belong straight to the
        // activity.
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_refund_after_sale_aty;
    }

    @Override
    public void requestData() {

    }


}
