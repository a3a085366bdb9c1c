/*
 * Builds a tabbed list of mall orders: seven MallOrderChildFragment pages in a ViewPager linked to
 * a TabLayout, opening on the page chosen by the "type" argument.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.TabAdapter;
import altenix.com.yhh.app.BaseFgt;

public class MallOrderFragment extends BaseFgt {
    /**
     * Used as a zero-based page index; the default "0" opens the first tab when no arguments are
     * given.
     */
    private String type = "0";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private TabAdapter mTabAdapter;
    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        fragments = new ArrayList<>();
        // i runs from 1 to 7, so the page at index n gets type n+1; the titles below must stay in
        // the same count and order.
        for (int i = 1; i < 8; i++) {
            MallOrderChildFragment fragment = new MallOrderChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        titles = new ArrayList<>();
        titles.add("全部订单");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("退款中");
        titles.add("已完成");
        // Uses the child fragment manager because these pages are nested inside this fragment.
        mTabAdapter = new TabAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The argument is a page index, while child types start at 1: type "2" opens the third
        // page, whose child fragment was given type "3".
        viewPager.setCurrentItem(Integer.parseInt(type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_order_fgt;
    }

    @Override
    public void requestData() {

    }
}
