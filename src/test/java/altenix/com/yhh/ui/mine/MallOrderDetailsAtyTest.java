/*
 * Checks the order details screen for three orders of one user. A received order shows its
 * address, shop, amounts and actions. A refunded order shows its refund time and has no shop
 * phone. The logistics button behaves one way on an express line and another on a car-delivered
 * line. open starts Backend and logs in before building each screen, so both screens in the last
 * test share that user. Each check first waits for the order's status text, which means the
 * details have loaded, before reading other fields.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;

/** A mall order's details (J2) and the logistics of its goods (J7). */
@RunWith(RobolectricTestRunner.class)
public class MallOrderDetailsAtyTest {

    /** J2: the order as kept, its goods open their page, and the shop's phone is offered. */
    @Test
    public void showsTheOrderAndOffersTheShopsPhone() throws Exception {
        MallOrderDetailsAty screen = open("1842");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "待评价"));
        assertTrue(Backend.shows(root, "收货人   张乡游   13800011803"));
        assertTrue(Backend.shows(root, "渝乡优品旗舰店"));
        // The three amounts shown add up: 214.00 plus 10.00 is 224.00.
        assertTrue(Backend.shows(root, "¥214.00"));
        assertTrue(Backend.shows(root, "¥10.00"));
        assertTrue(Backend.shows(root, "¥224.00"));
        assertTrue(Backend.shows(root, "立即评价"));
        // An order with no refund keeps the refund time row hidden.
        assertFalse(screen.findViewById(R.id.ll_refund_time).isShown());

        RecyclerView goods = OrderScreens.list(screen.findViewById(R.id.recycler_goods_list));
        // Tapping the row itself, not a button in it, opens GoodsDetailsAty, with the goods id
        // passed as a string.
        Backend.click(OrderScreens.row(goods, 1));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsAty.class.getName(), page.getComponent().getClassName());
        assertEquals("5", page.getStringExtra("gid"));

        // When the shop has a phone, tv_service opens a dialog offering the call instead of a
        // popup message.
        Backend.click(screen.findViewById(R.id.tv_service));
        assertTrue(Backend.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打电话"));
    }

    /** A refunded order shows its refund time; a shop without a phone says so. */
    @Test
    public void aRefundedOrderShowsItsRefundTimeAndAShopWithoutPhoneSaysSo() throws Exception {
        MallOrderDetailsAty screen = open("1843");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "已退款"));
        assertTrue(Backend.shows(root, "2026-12-06 12:00:00"));
        Backend.click(screen.findViewById(R.id.tv_service));
        // When the shop has no phone, the same button only shows a popup message.
        assertEquals("暂无服务电话", Backend.popupText());
    }

    /** J7: 查看物流 opens the courier's page for an express line, the driver's card for a delivery by car. */
    @Test
    public void tracksTheGoodsByCourierOrByDriver() throws Exception {
        MallOrderDetailsAty express = open("1841");
        Backend.await(() -> Backend.shows(express.getWindow().getDecorView(), "待收货"));
        RecyclerView lines = OrderScreens.list(express.findViewById(R.id.recycler_goods_list));
        Backend.click(OrderScreens.row(lines, 0).findViewById(R.id.tv_check_express));
        Intent web = shadowOf(express).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), web.getComponent().getClassName());
        // The courier's page opens in WebAty with type "3" and an info URL ending in an image
        // under /files/.
        assertEquals("3", web.getStringExtra("type"));
        assertTrue(web.getStringExtra("info").endsWith("/files/express-SF-SF101841.png"));

        MallOrderDetailsAty byCar = open("1842");
        Backend.await(() -> Backend.shows(byCar.getWindow().getDecorView(), "待评价"));
        RecyclerView carLines = OrderScreens.list(byCar.findViewById(R.id.recycler_goods_list));
        Backend.click(OrderScreens.row(carLines, 0).findViewById(R.id.tv_check_express));
        // For a car delivery no activity starts; the driver's card is a PopupWindow, found through
        // the application's shadow.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("王师傅", ((TextView) card.getContentView().findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("13900001111", ((TextView) card.getContentView().findViewById(R.id.tv_driver_phone)).getText().toString());
        assertEquals("渝A·3K521", ((TextView) card.getContentView().findViewById(R.id.tv_car_num)).getText().toString());
    }

    private static MallOrderDetailsAty open(String oid) throws Exception {
        // Backend is started and the user logged in on every call, so a second open in the same
        // test repeats this setup.
        Backend.start();
        Backend.logIn("13800011803");
        return OrderScreens.open(MallOrderDetailsAty.class, "oid", oid);
    }
}
