/*
 * Main-screen tab page that shows the mall and rural carts in a pager, with a red mark on each tab
 * while its cart is not empty. initData builds the pager from two new cart fragments held by the
 * child fragment manager and registers under "shoppingFragment" with ObservableManager. For a
 * logged-in user, requestData fetches the counts and asks each cart that has a view to reload.
 * Carts that change call function() with true to refetch the counts, and the edit text toggles
 * delete mode in both carts at once.
 */
package altenix.com.yhh.ui.shopping;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.net.RestClient;
import altenix.com.inory.ui.utils.AppJsonUtil;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.ShoppingCartTabAdapter;
import altenix.com.yhh.app.BaseFgt;
import altenix.com.yhh.bean.ShoppingCartNumInfo;
import altenix.com.yhh.callback.Function;
import altenix.com.yhh.utils.ObservableManager;
import altenix.com.yhh.utils.UserManager;

/**
 * MainActivity's cart tab: the mall cart and the rural cart as two tabs, each tab marked red
 * while its cart holds goods, and an edit switch that puts both carts in delete mode.
 */
public class ShoppingFragment extends BaseFgt implements Function {
    /**
     * Key of this page in ObservableManager, distinct from the cart screen's, so both can be
     * registered at the same time.
     */
    public static final String FUNCTION_WITH_PARAM_AND_RESULT = "shoppingFragment";

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MallShoppingCartFragment mallFragment;
    private RuralShoppingCartFragment ruralFragment;
    private List<BaseFgt> fragments;
    private List<String> titles;
    private ShoppingCartTabAdapter mTabAdapter;
    private boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.shopping_fgt;
    }

    @Override
    public void initData() {
        mallFragment = new MallShoppingCartFragment();
        ruralFragment = new RuralShoppingCartFragment();
        fragments = new ArrayList<>();
        fragments.add(mallFragment);
        fragments.add(ruralFragment);
        titles = new ArrayList<>();
        titles.add("商城购物车");
        titles.add("乡村购物车");
        // The child fragment manager makes the cart fragments belong to this page rather than to
        // the activity.
        mTabAdapter = new ShoppingCartTabAdapter(getChildFragmentManager(), fragments, titles, getActivity());
        viewPager.setAdapter(mTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager. The custom views set here hold the tv_tab_red
        // marks that setTabRed looks up.
        for (int i = 0; i < mTabAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(mTabAdapter.getTabView(i));
        }
        // Always opens on the mall cart.
        viewPager.setCurrentItem(0);
        ObservableManager.getInstance().registerObserver(FUNCTION_WITH_PARAM_AND_RESULT, this);
    }

    /**
     * Reloads the red marks and, once the carts are shown, the carts themselves: MainActivity
     * calls onResume each time this tab is shown again.
     */
    @Override
    public void requestData() {
        // When no user is logged in, nothing is fetched and the marks keep their last state.
        if (UserManager.isLogin()) {
            checkShoppingCart();
            for (BaseFgt fragment : fragments) {
                if (fragment.getView() != null) {
                    fragment.initRequsetMethod();
                }
            }
        }
    }

    @OnClick(R.id.tv_edit)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The label shows the action of the next tap: "完成" while editing, "编辑" otherwise.
        isEdit = !isEdit;
        tvEdit.setText(isEdit ? "完成" : "编辑");
        mallFragment.menuClick(isEdit);
        ruralFragment.menuClick(isEdit);
    }

    private void checkShoppingCart() {
        RestClient.Builder().context(getContext())
                .url("home/index/shoppingCart")
                .success(s -> {
                    ShoppingCartNumInfo info = AppJsonUtil.getObject(s, ShoppingCartNumInfo.class);
                    // Position 0 is the mall tab and 1 the rural tab, in the order the fragments
                    // were added.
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
        // Only the exact string "0" hides the mark; any other value, including null, shows it.
        tvTabRed.setVisibility("0".equals(num) ? View.GONE : View.VISIBLE);
    }

    /**
     * Called by the carts after a change.
     */
    @Override
    public Object function(Object[] args) {
        // args[0] must be a Boolean; false changes nothing.
        if ((boolean) args[0]) {
            checkShoppingCart();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing the observer here stops the manager from calling into a destroyed page.
        ObservableManager.getInstance().removeObserver(FUNCTION_WITH_PARAM_AND_RESULT, this);
        super.onDestroy();
    }
}
