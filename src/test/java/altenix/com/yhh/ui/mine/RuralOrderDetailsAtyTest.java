/*
 * Opens RuralOrderDetailsAty for three orders as one logged-in user through open, and checks what
 * the screen shows once loaded. Each test first waits for a text that appears only after loading,
 * then reads the others without waiting. Taps on the shop and goods areas are checked by the
 * intent they start, read at once with getNextStartedActivity.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;

/** J14: a rural order's details: use codes, store, travellers, what the price covers, notes. */
@RunWith(RobolectricTestRunner.class)
public class RuralOrderDetailsAtyTest {

    /** A paid stay: its codes as a list with the count still usable, store, travellers, fees; refund offered. */
    @Test
    public void showsCodesStoreTravellersAndNotes() throws Exception {
        RuralOrderDetailsAty screen = open("1841");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "待使用"));
        for (String text : new String[]{"湖畔农家小院", "永川湖畔农庄", "个体工商户", "4.8分", "重庆市永川区卫星湖街道湖畔路18号",
                "(2张可用）", "张乡游", "李小游", "含双人早餐", "14:00 后入住，次日 12:00 前退房", "2030-05-01", "¥596.00", "申请退款"}) {
            // The expected text doubles as the failure message, so a failing assert names the
            // missing text.
            assertTrue(text, Backend.shows(root, text));
        }
        RecyclerView codes = OrderScreens.list(screen.findViewById(R.id.recycler_code_list));
        // The two codes match (2张可用） and show as a list, with the first code in row 0.
        assertEquals(2, codes.getAdapter().getItemCount());
        assertTrue(Backend.shows(OrderScreens.row(codes, 0), "01841001"));

        Backend.click(screen.findViewById(R.id.cl_shop));
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(StayShopAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("store_id"));
        Backend.click(screen.findViewById(R.id.cl_goods_info));
        // The goods tap passes the goods id as the gid extra.
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("gid"));
    }

    /** One code shows as the order code; a shop that allows no refund offers none. */
    @Test
    public void aSingleCodeShowsAloneAndNoRefundWhereTheShopAllowsNone() throws Exception {
        RuralOrderDetailsAty screen = open("1842");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "订购码:01842001"));
        assertTrue(Backend.shows(root, "500g 单瓶"));
        assertTrue(Backend.shows(root, "x2"));
        // isShown is false when the view or any ancestor is not visible, so neither the refund
        // button nor the code count shows.
        assertFalse(screen.findViewById(R.id.tv_right).isShown());
        assertFalse(screen.findViewById(R.id.ll_code_nums).isShown());
    }

    /** Another user's order is refused: the refusal and the error page show, and taps on the order do nothing. */
    @Test
    public void anotherUsersOrderShowsTheRefusalAndTheErrorPage() throws Exception {
        // Order 5 belongs to another user, and the backend answers 订单不存在.
        RuralOrderDetailsAty screen = open("5");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> "订单不存在".equals(Backend.popupText()));
        Backend.click(screen.findViewById(R.id.cl_shop));
        Backend.click(screen.findViewById(R.id.cl_goods_info));
        Backend.click(screen.findViewById(R.id.tv_right));
        // A null result means none of the three taps started a screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(Backend.shows(root, "网络错误，点击重试"));
        // The shop area is hidden while the error page shows.
        assertFalse(screen.findViewById(R.id.cl_shop).isShown());
    }

    private static RuralOrderDetailsAty open(String oid) throws Exception {
        Backend.start();
        Backend.logIn("13800011809");
        return OrderScreens.open(RuralOrderDetailsAty.class, "oid", oid);
    }
}
