/*
 * Lists the user's complaints in two tabs. initData builds one MyComplaintFragment per tab with a
 * "type" argument, pairs them with two titles in a TabAdapter, and links the TabLayout to the
 * ViewPager. requestData does nothing here.
 */
package altenix.com.yhh.ui.complaint;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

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
 * The user's complaints in two MyComplaintFragment pages, type "1" mall and "2" rural complaints;
 * the menu opens AddComplaintAty.
 */
public class MyComplaintAty extends BaseAty {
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
    public int getLayoutId() {
        return R.layout.my_complaint_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的投诉");
        fragments = new ArrayList<>();
        // i runs over 1 and 2, giving the pages "type" values "1" and "2" in order; the titles
        // below must be added in the same order, so that tab 0 matches type "1".
        for (int i = 1; i < 3; i++) {
            MyComplaintFragment fragment = new MyComplaintFragment();
            Bundle bundle = new Bundle();
            // Stored as a String, so the fragment must read it with getString, not getInt.
            bundle.putString("type", "" + i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        titles = new ArrayList<>();
        titles.add("商城投诉");
        titles.add("乡村投诉");
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first page, the one with type "1".
        viewPager.setCurrentItem(0);
    }

    @Override
    public void requestData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complaint, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_complaint) {
            // Starts the screen with no extras; the call falls through to super for this item as
            // for every other.
            startActivity(AddComplaintAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }
}
