/*
 * Opens the pay-card screen and reads each of its three pager tabs through PayScreens, checking
 * the card numbers per tab and, on the first tab, the balance and date columns.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * 支付卡管理 (MyPayCardAty, as MineFragment opens it, no extras): the user's cards in three tabs,
 * in force, used up and expired, by balance and end date.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPayCardAtyTest {

    /** The card numbers the tab shows, once its list has come. */
    static List<String> tab(MyPayCardAty cards, int position, int count) throws Exception {
        // tab moves the pager, waits until that page has a view and exactly count rows, then
        // returns the tv_shop_name column of that page's list.
        ViewPager pager = cards.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        Fragment page = PayScreens.page(cards, position);
        // page.getView() is checked first because the fragment may not have created its view yet.
        Backend.await(() -> page.getView() != null && Backend.rows(PayScreens.list(page, R.id.recycler_view)) == count);
        return PayScreens.column(PayScreens.list(page, R.id.recycler_view), R.id.tv_shop_name);
    }

    @Test
    public void theTabsSplitTheCardsByBalanceAndEndDate() throws Exception {
        Backend.start();
        Backend.logIn("13800138000");
        MyPayCardAty cards = PayScreens.open(MyPayCardAty.class);
        assertEquals(Arrays.asList("YH2026000001", "YH2026000002"), tab(cards, 0, 2));
        RecyclerView inForce = PayScreens.list(PayScreens.page(cards, 0), R.id.recycler_view);
        assertEquals(Arrays.asList("余额404.00元", "余额262.00元"), PayScreens.column(inForce, R.id.tv_balance));
        assertEquals("有效期至:2030-12-31", PayScreens.column(inForce, R.id.tv_time).get(0));
        // Only the pattern of the remaining-days text is checked, since its number depends on the
        // day the test runs.
        assertTrue(PayScreens.column(inForce, R.id.tv_time_serc).get(0).matches("剩余\\d+天"));

        // Tabs 1 and 2 each hold two cards, returned in list order.
        assertEquals(Arrays.asList("YH2026000003", "YH2026000006"), tab(cards, 1, 2));
        assertEquals(Arrays.asList("YH2025000004", "YH2025000005"), tab(cards, 2, 2));
    }
}
