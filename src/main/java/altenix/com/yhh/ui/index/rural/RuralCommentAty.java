/*
 * Shows reviews as five tabs, each a RuralCommentFragment given a type from 1 to 5 plus store_id
 * and gid through its arguments. The two ids come from the launching intent. setTab later writes
 * per-category counts from a StayDetails into the tab labels.
 */
package altenix.com.yhh.ui.index.rural;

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
import altenix.com.yhh.bean.StayDetails;

/**
 * 描述：用户评价
 */
public class RuralCommentAty extends BaseAty {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TabAdapter mTabAdapter;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private String store_id = "";
    private String gid = "";

    @Override
    public int getLayoutId() {
        return R.layout.rural_comment_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "用户评价");
        // gid keeps its empty default when that extra is missing; store_id is taken exactly as the
        // intent gives it.
        if (getIntent().getExtras() != null) {
            store_id = getIntent().getStringExtra("store_id");
            if (getIntent().getStringExtra("gid") != null) {
                gid = getIntent().getStringExtra("gid");
            }
        }
        fragments = new ArrayList<>();
        // i runs from 1 to 5, so the fragment at tab index 0 gets type "1" and the one at index 4
        // gets "5", in the same order as the titles below.
        for (int i = 1; i < 6; i++) {
            RuralCommentFragment mFgt = new RuralCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            bundle.putString("store_id", store_id);
            bundle.putString("gid", gid);
            mFgt.setArguments(bundle);
            fragments.add(mFgt);
        }
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("好评");
        titles.add("中评");
        titles.add("差评");
        titles.add("有图");
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void requestData() {

    }

    public void setTab(StayDetails mStayDetails) {
        // Expects the five tabs set up in initData; the indexes must match the fragment order. For
        // example, index 3 shows the low count beside the poor-review list.
        tabLayout.getTabAt(0).setText("全部（" + mStayDetails.getTotal() + "）");
        tabLayout.getTabAt(1).setText("好评（" + mStayDetails.getHigh() + "）");
        tabLayout.getTabAt(2).setText("中评（" + mStayDetails.getMid() + "）");
        tabLayout.getTabAt(3).setText("差评（" + mStayDetails.getLow() + "）");
        tabLayout.getTabAt(4).setText("有图（" + mStayDetails.getWith_pic() + "）");
    }
}
