/*
 * Hosts the message screen. It holds a TabLayout linked to a ViewPager whose pages are
 * MessageChildFragment instances, each given its loop index as the "type" argument. After
 * setupWithViewPager has created the tabs, setTabView gives each tab a custom view with an icon
 * and a title. A selection listener then keeps the title's selected state and colour, and the
 * pager's current page, in step with the chosen tab.
 */
package altenix.com.yhh.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.R;
import altenix.com.yhh.adapter.TabAdapter;
import altenix.com.yhh.app.BaseFgt;

public class MessageFragment extends BaseFgt {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TabAdapter mTabAdapter;
    private List<BaseFgt> fragments;
    private List<String> titles;
    /**
     * Texts written into the custom tab views, taken by tab index in setTabView.
     */
    private String[] mTitles = {"通知消息", "互动消息"};

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // The loop runs with i from 0 to 2, and each child gets i as its "type" string. Only the
        // child with "0" requests data, as set in MessageChildFragment.requestData.
        for (int i = 0; i < 3; i++) {
            MessageChildFragment fragment = new MessageChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        titles = new ArrayList<>();
        titles.add("通知消息");
        titles.add("互动消息");

        //设置适配器
        mTabAdapter = new TabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabAdapter);
        //绑定
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setTabView();
    }

    private void setTabView() {
        //设置tab的自定义view
        for (int i = 0; i < mTabAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // Replaces the default tab view. The icon and title are then looked up inside this
            // layout by R.id.iv_pic and R.id.tv_title.
            tabAt.setCustomView(R.layout.tab_title);
            ImageView icon = (ImageView) tabAt.getCustomView().findViewById(R.id.iv_pic);
            if (i == 0) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.iv_notify_message));
            }
            if (i == 1) {
                icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.iv_action_message));
            }
            TextView title = (TextView) tabAt.getCustomView().findViewById(R.id.tv_title);
            title.setText(mTitles[i]);
            // Tab 0 is marked selected here by hand, because the listener added below only reacts
            // to later selection changes.
            if (i == 0) {
                title.setSelected(true);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setSelected(true);
                // Moves the pager to the chosen tab, so a tap on a tab switches the page shown.
                viewPager.setCurrentItem(tab.getPosition());
                textView.setTextColor(getResources().getColor(R.color.text_black));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setSelected(false);
                textView.setTextColor(getResources().getColor(R.color.text_black_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.message_fgt;
    }

    @Override
    public void requestData() {

    }


}
