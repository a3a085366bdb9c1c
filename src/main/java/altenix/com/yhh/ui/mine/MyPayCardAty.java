/*
 * Hosts three MyPayCardFragment pages in a ViewPager under tabs, one per card status, and adds a
 * menu entry that opens PayCardDetailsAty. initData builds the fragments with type arguments "1"
 * to "3" and a title list in the same order, passes both to TabAdapter and links the TabLayout to
 * the pager. Each fragment loads its own data, so requestData here does nothing.
 */
package altenix.com.yhh.ui.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

public class MyPayCardAty extends BaseAty {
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
        return R.layout.my_pay_card_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的支付卡");
        fragments = new ArrayList<>();
        // i runs 1, 2 and 3, giving each fragment its "type" argument. The first fragment, type
        // "1", is the only one that shows the add button.
        for (int i = 1; i < 4; i++) {
            MyPayCardFragment myPayCardFragment = new MyPayCardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            myPayCardFragment.setArguments(bundle);
            fragments.add(myPayCardFragment);
        }
        titles = new ArrayList<>();
        // Titles must stay in the same order as the fragments: index 0 labels type "1" and index 2
        // labels type "3".
        titles.add("生效中");
        titles.add("已用完");
        titles.add("已过期");
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

    @Override
    public void requestData() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_pay_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_pay_details:
                Bundle bundle = new Bundle();
                // Opens the details screen with an empty keyword, whereas a list item passes its
                // card number.
                bundle.putString("keyword", "");
                startActivity(PayCardDetailsAty.class, bundle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
