/*
 * Exercises OrderAty's rural order tabs against the test backend; each test logs in the same user
 * through open. Lists are read through oids from their adapter's data rather than their row views,
 * so a wait can see orders that have loaded but are not yet laid out. OrderScreens.row lays a list
 * out only when a view must be checked or tapped. tab switches the pager and takes the list of the
 * page now shown. cancel checks the label of a row's button, taps it and confirms the dialog.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralOrderChildAdapter;
import altenix.com.yhh.bean.RuralOrderChild;

/** The rural order lists (OrderAty → 乡村游订单): tabs and paging (J13), cancelling (J15). */
@RunWith(RobolectricTestRunner.class)
public class RuralOrderChildFragmentTest {

    /** J13: 全部订单 pages ten at a time, each tab shows its statuses, a row opens its details. */
    @Test
    public void listsOrdersByTabWithPaging() throws Exception {
        OrderAty screen = open(0);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        RecyclerView all = OrderScreens.list(OrderScreens.page(pager).getView());
        // The first page holds ten orders. Scrolling to the tenth row brings the rest, and the
        // list is laid out on each poll so the scroll takes effect, until all 18 are present.
        Backend.await(() -> oids(all).size() >= 10);
        all.scrollToPosition(9);
        Backend.await(() -> {
            OrderScreens.layout(all);
            return oids(all).size() == 18;
        });
        // Rows are found by their order id's position in the data, not by a fixed index.
        View stay = OrderScreens.row(all, oids(all).indexOf("1814"));
        assertTrue(Backend.shows(stay, "入离日期：2030-05-05—2030-05-07"));
        assertTrue(Backend.shows(stay, "查看订购码"));
        assertTrue(Backend.shows(OrderScreens.row(all, oids(all).indexOf("1817")), "出行日期：2030-06-08"));

        // Tab 3 holds only the order awaiting use, and tab 5 only the order being refunded.
        RecyclerView toUse = tab(pager, 3);
        Backend.await(() -> oids(toUse).equals(List.of("1814")));
        assertTrue(Backend.shows(OrderScreens.row(toUse, 0), "待使用"));
        RecyclerView refunds = tab(pager, 5);
        Backend.await(() -> oids(refunds).equals(List.of("1816")));
        View refund = OrderScreens.row(refunds, 0);
        assertTrue(Backend.shows(refund, "规格：500g 单瓶"));
        assertTrue(Backend.shows(refund, "退款中"));
        Backend.click(refund.findViewById(R.id.tv_right));
        // The started intent is read right after the tap, with no wait.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(RuralRefundDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("1816", details.getStringExtra("oid"));
    }

    /** J15: an order awaiting the shop and an unpaid one are cancelled; they leave their tabs. */
    @Test
    public void cancelsOrdersAwaitingTheShopOrPayment() throws Exception {
        // open(1) starts on tab 1, and tab(…, 1) selects it again to take its list.
        RecyclerView awaiting = tab(open(1).findViewById(R.id.viewPager), 1);
        Backend.await(() -> oids(awaiting).equals(List.of("1811")));
        cancel(awaiting, "1811", R.id.tv_right);
        // Both conditions must hold together: the popup has shown and the order has left the
        // awaiting list.
        Backend.await(() -> "订单已取消".equals(Backend.popupText()) && oids(awaiting).isEmpty());

        ViewPager pager = open(2).findViewById(R.id.viewPager);
        RecyclerView unpaid = OrderScreens.list(OrderScreens.page(pager).getView());
        // The unpaid tab lists 1813 before 1812, so the cancel targets the first row.
        Backend.await(() -> oids(unpaid).equals(List.of("1813", "1812")));
        cancel(unpaid, "1813", R.id.tv_left);
        Backend.await(() -> oids(unpaid).equals(List.of("1812")));
        // On the all tab the cancelled 1813 is awaited, then checked to read 已取消.
        RecyclerView all = tab(pager, 0);
        Backend.await(() -> oids(all).contains("1813"));
        assertTrue(Backend.shows(OrderScreens.row(all, oids(all).indexOf("1813")), "已取消"));
    }

    /** OrderAty opened as MineFragment opens the rural orders, on the tab. */
    private static OrderAty open(int tab) throws Exception {
        // Each open starts the backend and logs the same user in before starting the screen. type
        // 2 selects the rural orders, and childType is the first tab shown, passed as a string.
        Backend.start();
        Backend.logIn("13800011808");
        return OrderScreens.open(OrderAty.class, "type", "2", "childType", String.valueOf(tab));
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        return OrderScreens.list(OrderScreens.page(pager).getView());
    }

    private static void cancel(RecyclerView list, String oid, int button) {
        // The label is checked before the tap because the cancel button is tv_right for one status
        // and tv_left for the other.
        TextView view = OrderScreens.row(list, oids(list).indexOf(oid)).findViewById(button);
        assertEquals("取消订单", view.getText().toString());
        Backend.click(view);
        OrderScreens.confirm("确定取消该订单？");
    }

    /**
     * Returns the order ids in adapter order. Because it reads the data, not the views, rows that
     * are not yet laid out still count. RuralOrderCommentAtyTest reuses it.
     */
    static List<String> oids(RecyclerView list) {
        List<String> oids = new ArrayList<>();
        for (RuralOrderChild row : ((RuralOrderChildAdapter) list.getAdapter()).getData()) {
            oids.add(row.getOid());
        }
        return oids;
    }
}
