/*
 * Builds a tabbed order list in which six child list fragments, each handed a "type" argument, are
 * paired in order with six tab titles. The pages are placed in a ViewPager and linked to the
 * TabLayout. The fragment's own "type" argument picks which page opens first. All of this happens
 * in initData, which needs tabLayout and viewPager already bound.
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

public class RuralOrderFragment extends BaseFgt {
    private List<BaseFgt> fragments;
    private TabAdapter mTabAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private List<String> titles;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Default page index; "0" opens the first tab.
     */
    private String type = "0";

    @Override
    public void requestData() {
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            this.type = getArguments().getString("type", this.type);
        }
        this.fragments = new ArrayList<>();
        // i runs from 1 to 6, giving six fragments whose order must match the titles list below.
        for (int i = 1; i < 7; i++) {
            RuralOrderChildFragment fragment = new RuralOrderChildFragment();
            Bundle bundle = new Bundle();
            // tab 2 maps to order type 6; tabs 3..6 map to types 2..5
            switch (i) {
                case 1:
                    bundle.putString("type", i + "");
                    break;
                case 2:
                    bundle.putString("type", "6");
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    bundle.putString("type", (i - 1) + "");
                    break;
            }
            fragment.setArguments(bundle);
            this.fragments.add(fragment);
        }
        this.titles = new ArrayList<>();
        this.titles.add("全部订单");
        this.titles.add("待接单");
        this.titles.add("待付款");
        this.titles.add("待使用");
        this.titles.add("待评价");
        this.titles.add("退款/售后");
        // The child fragment manager holds the pages as fragments nested in this one rather than
        // in the activity.
        this.mTabAdapter = new TabAdapter(getChildFragmentManager(), this.fragments, this.titles);
        this.viewPager.setAdapter(this.mTabAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // type is parsed as a page index, not as a child order type. "0" opens the first page
        // (child type "1"), "1" the second (child type "6") and "2" the third (child type "2"). A
        // non-numeric value throws NumberFormatException.
        this.viewPager.setCurrentItem(Integer.parseInt(this.type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rural_order_fgt;
    }
}
