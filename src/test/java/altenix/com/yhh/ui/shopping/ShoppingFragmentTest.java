/*
 * Starts MainActivity from the package's launch intent and selects bottom tab 2. It finds the mall
 * cart page among the child fragments of ShoppingFragment, reusing ShoppingCartAtyTest's helpers.
 * Then it drives the edit-mode button, the clear-invalid control and select-all delete against the
 * server. Each server round trip is awaited by polling, with the page laid out again inside the
 * poll so that removed rows really drop out of the view tree.
 */
package altenix.com.yhh.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;

/**
 * The 购物车 tab of MainActivity, mall side: 编辑 puts the cart in delete mode; 清除失效商品 and
 * 删除 remove lines at the server, and the tab's red dot follows the count.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFragmentTest {

    @Test
    public void editModeClearsInvalidLinesAndDeletesTheChecked() throws Exception {
        Backend.start();
        Backend.logIn("13800011506");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(2);
        // Lets pending main-thread work run after the tab switch, so ShoppingFragment and its
        // child pages exist before they are searched.
        Backend.settle();
        // If several ShoppingFragment instances were present, the last one in the manager's list
        // is kept.
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) {
                tab = f;
            }
        }
        View page = ShoppingCartAtyTest.mallPage(tab.getChildFragmentManager().getFragments());
        Backend.await(() -> ShoppingCartAtyTest.laidOut(page) && Backend.shows(page, "竹叶青 100g"));
        TabLayout tabs = tab.getView().findViewById(R.id.tab_layout);
        View mallDot = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_red);
        // The red dot depends on a count loaded from the server, so the test waits until it
        // becomes visible rather than reading it once.
        Backend.await(() -> mallDot.getVisibility() == View.VISIBLE);

        Backend.click(tab.getView().findViewById(R.id.tv_edit));
        // In edit mode the same button that checks out reads 删除 and deletes instead.
        assertEquals("删除", ShoppingCartAtyTest.text(page, R.id.tv_calc_delete));
        Backend.click(page.findViewById(R.id.tv_calc_delete));
        assertEquals("请选择商品", Backend.popupText());

        // the sold-out 竹叶青 goes; the others stay
        Backend.click(page.findViewById(R.id.tv_cancel_invalid));
        Backend.await(() -> "删除成功".equals(Backend.popupText()));
        // Waits for the line to vanish on relayout, after the success popup, so rebinding has
        // caught up with the server's reply.
        Backend.await(() -> ShoppingCartAtyTest.laidOut(page) && !Backend.shows(page, "竹叶青 100g"));
        assertEquals("香辣腊肠 500g", ShoppingCartAtyTest.text(ShoppingCartAtyTest.row(page, "香辣腊肠 500g"), R.id.tv_title));
        // A second clear with no invalid lines left is refused with its own popup rather than
        // sending another delete.
        Backend.click(page.findViewById(R.id.tv_cancel_invalid));
        assertEquals("购物车中无失效商品", Backend.popupText());

        // 全选 then 删除 empties the cart, and the red dot goes
        Backend.click(page.findViewById(R.id.iv_all_check));
        Backend.click(page.findViewById(R.id.tv_calc_delete));
        Backend.await(() -> ShoppingCartAtyTest.laidOut(page) && !Backend.shows(page, "青梅果酒 375ml"));
        // A null row proves the line left the list entirely, not merely that its text changed.
        assertNull(ShoppingCartAtyTest.row(page, "香辣腊肠 500g"));
        Backend.await(() -> mallDot.getVisibility() == View.GONE);
        // Once its last line is gone, the shop header must go as well.
        assertFalse(Backend.shows(page, "渝乡优品旗舰店"));
    }
}
