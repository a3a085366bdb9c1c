/*
 * Shows a product's reviews in five tabs, one MallCommentFragment per tab. Each fragment gets the
 * product id from the "gid" extra and a type string from "1" to "5", equal to its tab position
 * plus one. Fragments call setTab with the parsed response to append counts to the tab titles.
 */
package altenix.com.yhh.ui.index.mall;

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
import altenix.com.yhh.bean.MallComment;

public class MallCommentAty extends BaseAty {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TabAdapter mTabAdapter;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private String gid = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "用户评价");
        if (getIntent().getExtras() != null) {
            // gid stays empty when the intent has no extras, and every fragment is then created
            // with an empty gid.
            gid = getIntent().getStringExtra("gid");
        }
        fragments = new ArrayList<>();
        // i runs from 1 to 5, so the fragment at index i-1 gets type i. The titles below must stay
        // in the same order (All, Good, Medium, Bad, With pictures) for each tab to match its
        // type.
        for (int i = 1; i < 6; i++) {
            MallCommentFragment mallCommentFragment = new MallCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i+"");
            bundle.putString("gid", gid);
            mallCommentFragment.setArguments(bundle);
            fragments.add(mallCommentFragment);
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

    /**
     * Updates tabs 1 to 4 only; for example a good_evaluation of 12 gives "好评（12）", while the
     * "All" tab keeps its plain title. The tabs must exist, so call this only after initData has
     * attached the pager.
     */
    public void setTab(MallComment mMallComment){
        tabLayout.getTabAt(1).setText("好评（"+mMallComment.getGood_evaluation()+"）");
        tabLayout.getTabAt(2).setText("中评（"+mMallComment.getMiddle_evaluation()+"）");
        tabLayout.getTabAt(3).setText("差评（"+mMallComment.getBad_evaluation()+"）");
        tabLayout.getTabAt(4).setText("有图（"+mMallComment.getHas_pic_evaluation()+"）");
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_comment_aty;
    }
}
