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
import altenix.com.yhh.adapter.MallOrderChildAdapter;
import altenix.com.yhh.bean.MallOrderChild;

/**
 * The mall order lists (OrderAty → 商城订单): the tabs and paging (J1), and the actions of the
 * rows: cancel (J3), remind delivery (J6), confirm receipt (J8), delete (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderChildFragmentTest {

    /** J1: 全部订单 pages ten at a time; 待收货 shows only shipped orders; a row opens its details. */
    @Test
    public void listsOrdersByTabWithPaging() throws Exception {
        Backend.start();
        Backend.logIn("13800011802");
        OrderAty screen = OrderScreens.open(OrderAty.class, "type", "1", "childType", "0");
        ViewPager pager = screen.findViewById(R.id.viewPager);
        RecyclerView list = OrderScreens.list(OrderScreens.page(pager).getView());
        MallOrderChildAdapter rows = (MallOrderChildAdapter) list.getAdapter();
        // the first page has ten; binding its last row may already ask for the next
        Backend.await(() -> rows.getData().size() >= 10);
        assertTrue(Backend.shows(OrderScreens.row(list, 0), "已完成"));
        // scrolling to the end loads the second page
        list.scrollToPosition(9);
        Backend.await(() -> {
            OrderScreens.layout(list);
            return rows.getData().size() == 18;
        });

        pager.setCurrentItem(3);
        RecyclerView shipped = OrderScreens.list(OrderScreens.page(pager).getView());
        MallOrderChildAdapter shippedRows = (MallOrderChildAdapter) shipped.getAdapter();
        Backend.await(() -> shippedRows.getData().size() == 1);
        assertEquals("1813", shippedRows.getData().get(0).getOid());
        View row = OrderScreens.row(shipped, 0);
        assertTrue(Backend.shows(row, "确认收货"));
        assertTrue(Backend.shows(row, "共1件商品   合计:¥58.00"));

        Backend.click(row);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(MallOrderDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("1813", details.getStringExtra("oid"));
    }


    /** J3: 取消订单 on an unpaid order: it leaves 待付款 and shows as 已取消 under 全部订单. */
    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        RecyclerView unpaid = tab(1);
        Backend.await(() -> oids(unpaid).contains("1861"));
        act(unpaid, "1861", R.id.tv_left, "取消订单", "确定取消该订单？");
        Backend.await(() -> "订单已取消".equals(Backend.popupText()) && oids(unpaid).equals(List.of("1866")));
        RecyclerView all = tab(0);
        Backend.await(() -> oids(all).contains("1861"));
        assertTrue(Backend.shows(row(all, "1861"), "已取消"));
    }

    /** J6: 催促发货 is taken once; a second reminder is refused with its message; the order stays to ship. */
    @Test
    public void remindsDeliveryOnlyOnce() throws Exception {
        RecyclerView toShip = tab(2);
        Backend.await(() -> oids(toShip).contains("1862"));
        act(toShip, "1862", R.id.tv_right, "催促发货", "确定催促发货？");
        Backend.await(() -> "已提醒商家尽快发货".equals(Backend.popupText()));
        act(toShip, "1862", R.id.tv_right, "催促发货", "确定催促发货？");
        Backend.await(() -> "您已催促过，商家会尽快为您发货".equals(Backend.popupText()));
        assertEquals(List.of("1862"), oids(toShip));
    }

    /** J8: 确认收货 moves the order from 待收货 to 待评价. */
    @Test
    public void confirmsReceipt() throws Exception {
        RecyclerView shipped = tab(3);
        Backend.await(() -> oids(shipped).contains("1863"));
        act(shipped, "1863", R.id.tv_right, "确认收货", "确定收货？");
        Backend.await(() -> "确认收货成功".equals(Backend.popupText()) && oids(shipped).isEmpty());
        RecyclerView toComment = tab(4);
        Backend.await(() -> oids(toComment).equals(List.of("1863")));
        assertTrue(Backend.shows(row(toComment, "1863"), "评价"));
    }

    /** J10: 删除 hides a finished order from every list. */
    @Test
    public void deletesAFinishedOrder() throws Exception {
        RecyclerView all = tab(0);
        Backend.await(() -> oids(all).contains("1864"));
        act(all, "1864", R.id.tv_right, "删除", "确定删除订单？");
        Backend.await(() -> "删除成功".equals(Backend.popupText()) && !oids(all).contains("1864"));
        RecyclerView done = tab(6);
        Backend.await(() -> ((MallOrderChildAdapter) done.getAdapter()).getData().isEmpty());
    }

    /** OrderAty opened for the action tests' user as MineFragment opens it, on the tab's list. */
    private static RecyclerView tab(int childType) throws Exception {
        Backend.start();
        Backend.logIn("13800011812");
        OrderAty screen = OrderScreens.open(OrderAty.class, "type", "1", "childType", String.valueOf(childType));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        return OrderScreens.list(OrderScreens.page(pager).getView());
    }

    /** The row of the order, laid out. */
    private static View row(RecyclerView list, String oid) {
        return OrderScreens.row(list, oids(list).indexOf(oid));
    }

    /** Taps the row's button (checking its label) and confirms the dialog. */
    private static void act(RecyclerView list, String oid, int button, String label, String question) {
        TextView view = row(list, oid).findViewById(button);
        assertEquals(label, view.getText().toString());
        Backend.click(view);
        OrderScreens.confirm(question);
    }

    static List<String> oids(RecyclerView list) {
        return oids((MallOrderChildAdapter) list.getAdapter());
    }

    static List<String> oids(MallOrderChildAdapter rows) {
        List<String> oids = new ArrayList<>();
        for (MallOrderChild row : rows.getData()) {
            oids.add(row.getOid());
        }
        return oids;
    }
}
