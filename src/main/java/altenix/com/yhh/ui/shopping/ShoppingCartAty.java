/*
 * Shows the mall and rural carts as two swipeable tabs, starting on the tab chosen by the "type"
 * extra, and marks a tab red while its cart is not empty. After initData builds the pager,
 * requestData fetches the cart counts. The carts report changes through function(), which is
 * registered with ObservableManager under "shoppingCart" until onDestroy removes it; each report
 * carrying true fetches the counts again. The menu toggles one edit flag and passes it to both
 * cart fragments.
 */
package altenix.com.yhh.ui.shopping;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ShoppingCartTabAdapter;
import altenix.com.yhh.app.BaseAty;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.callback.Function;
import altenix.com.yhh.utils.ObservableManager;

/**
 * The carts as a screen, opened from the mall pages with type "1" (mall cart first) and from the
 * rural pages with type "2" (rural cart first). The menu switches both carts to delete mode.
 */
public class ShoppingCartAty extends BaseAty implements Function {
    /**
     * Key under which this screen is registered with ObservableManager; the carts use it to reach
     * function().
     */
    public static final String FUNCTION_WITH_PARAM_AND_RESULT = "shoppingCart";

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MallShoppingCartFragment mallFragment;
    private RuralShoppingCartFragment ruralFragment;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private ShoppingCartTabAdapter mTabAdapter;
    /**
     * Stays "1" when the intent has no extras; any value other than "2", including null, opens the
     * mall tab.
     */
    private String type = "1";
    private boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.shopping_cart_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "购物车");
        if (getIntent().getExtras() != null) {
            // When extras exist but hold no "type", this yields null, which selects the mall tab
            // below.
            type = getIntent().getStringExtra("type");
        }
        mallFragment = new MallShoppingCartFragment();
        ruralFragment = new RuralShoppingCartFragment();
        // Any cart fragment the support FragmentManager already holds, as after the activity is
        // recreated, replaces the new instance. The fields, the adapter list and the menu calls
        // then all refer to that one.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MallShoppingCartFragment) {
                mallFragment = (MallShoppingCartFragment) f;
            } else if (f instanceof RuralShoppingCartFragment) {
                ruralFragment = (RuralShoppingCartFragment) f;
            }
        }
        fragments = new ArrayList<>();
        fragments.add(mallFragment);
        fragments.add(ruralFragment);
        titles = new ArrayList<>();
        titles.add("商城购物车");
        titles.add("乡村购物车");
        mTabAdapter = new ShoppingCartTabAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views can only be set after setupWithViewPager has created the tabs.
        // setTabRed later looks up tv_tab_red inside these views, so it depends on this step.
        for (int i = 0; i < mTabAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(mTabAdapter.getTabView(i));
        }
        viewPager.setCurrentItem("2".equals(type) ? 1 : 0);
        ObservableManager.getInstance().registerObserver(FUNCTION_WITH_PARAM_AND_RESULT, this);
    }

    @Override
    public void requestData() {
        checkShoppingCart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shopping_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // One flag drives both carts, so they enter and leave delete mode together. The title
            // shows the action the next tap performs.
            isEdit = !isEdit;
            item.setTitle(isEdit ? "完成" : "编辑");
            mallFragment.menuClick(isEdit);
            ruralFragment.menuClick(isEdit);
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkShoppingCart() {
        RestClient.Builder().context(this)
                .url("home/index/shoppingCart")
                .success(s -> {
                    ShoppingCartNumInfo info = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    // Index 0 is the mall tab and 1 the rural tab, matching the order of the
                    // fragments list.
                    setTabRed(0, info.getMall());
                    setTabRed(1, info.getCountry());
                })
                .error(e -> {

                })
                .failed(f -> {

                })
                .build()
                .post();
    }

    private void setTabRed(int position, String num) {
        TextView tvTabRed = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_red);
        // Only the exact string "0" hides the mark; any other count, including null, shows it.
        tvTabRed.setVisibility("0".equals(num) ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by the carts after a change.
     */
    @Override
    public Object function(Object[] args) {
        // args[0] must be a Boolean; false leaves the marks as they are.
        if ((boolean) args[0]) {
            checkShoppingCart();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        ObservableManager.getInstance().removeObserver(FUNCTION_WITH_PARAM_AND_RESULT, this);
        super.onDestroy();
    }
}
