/*
 * Drives the mall checkout from the cart that ShoppingCartAtyTest opens, through MallOrderAty's
 * per-shop totals and address choice, to the PayParam handed to PayOrderAty and then the orders
 * and cart seen afterwards. Robolectric records started intents instead of launching them, so each
 * next activity is built by hand from the intent the previous one started. AddressAty's result is
 * fed back with receiveResult. A second test builds MallOrderAty directly for a user with no
 * address and checks that submitting is refused.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.mine.AddressAty;
import altenix.com.yhh.ui.mine.MallOrderDetailsAty;
import altenix.com.yhh.ui.mine.OrderAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAtyTest;

/**
 * Checking out the mall cart: 结算 in the cart opens MallOrderAty, which shows the lines by shop
 * with postage and totals and the default address; another address can be picked; 提交订单 makes
 * the unpaid orders and opens PayOrderAty with their PayParam; the orders show in 我的订单 and the lines leave the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderAtyTest {

    @Test
    public void checksOutTheCartByShopWithAPickedAddress() throws Exception {
        // This user's cart holds the three lines whose shops and prices are checked below.
        View cart = ShoppingCartAtyTest.openMallCart("13800011503", "高粱白酒 500ml");
        Backend.click(cart.findViewById(R.id.iv_all_check));
        // With every line checked, this button starts checkout with the checked cart ids.
        Backend.click(cart.findViewById(R.id.tv_calc_delete));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // One id per checked line, comma-joined with a trailing comma: three lines give three ids.
        assertEquals("1531,1532,1533,", next.getStringExtra("cart_id_str"));

        MallOrderAty order = Robolectric.buildActivity(MallOrderAty.class, next).setup().get();
        View screen = order.getWindow().getDecorView();
        // Waits until the screen is laid out and the second shop's name is shown, so both shop
        // groups are bound before rows are looked up by text.
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "蜀山茶酒专营店"));
        assertEquals("收货人：王三 13800011503", ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name));
        assertEquals("重庆市 重庆城区 万州区 白岩路3号", ShoppingCartAtyTest.text(screen, R.id.txt_adress));
        // shop 1: 88.00 + 2 x 58.00, postage 10.00 (腊肉); shop 2: 2 x 188.00, postage 12.00
        View shop1 = ShoppingCartAtyTest.row(screen, "渝乡优品旗舰店");
        // Shop 1's goods: 88.00 + 2 x 58.00 = 204.00, with postage shown apart.
        assertEquals("¥204.00", ShoppingCartAtyTest.text(shop1, R.id.tv_goods_prcie));
        assertEquals("¥10.00", ShoppingCartAtyTest.text(shop1, R.id.tv_transport_price));
        View shop2 = ShoppingCartAtyTest.row(screen, "蜀山茶酒专营店");
        // Shop 2's goods: 2 x 188.00 = 376.00.
        assertEquals("¥376.00", ShoppingCartAtyTest.text(shop2, R.id.tv_goods_prcie));
        assertEquals("¥12.00", ShoppingCartAtyTest.text(shop2, R.id.tv_transport_price));
        View liquor = ShoppingCartAtyTest.row(screen, "高粱白酒 500ml");
        assertEquals("52度", ShoppingCartAtyTest.text(liquor, R.id.tv_spec));
        assertEquals("x2", ShoppingCartAtyTest.text(liquor, R.id.tv_num));
        // The bottom total adds goods and postage of both shops: 204 + 10 + 376 + 12 = 602.00.
        assertEquals("¥602.00", ShoppingCartAtyTest.text(screen.findViewById(R.id.rl_btn), R.id.tv_price));

        // the address row opens AddressAty type "1"; 李三 is picked there and its result (200, info) comes back
        Backend.click(screen.findViewById(R.id.rl_option_address));
        // Taken from the order activity's own shadow, since receiveResult below must be given this
        // same intent to match the request.
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressAty.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("type"));
        AddressAty addresses = Robolectric.buildActivity(AddressAty.class, pick).setup().get();
        View list = addresses.getWindow().getDecorView();
        Backend.await(() -> ShoppingCartAtyTest.laidOut(list) && Backend.shows(list, "李三    13900011503"));
        Backend.click(ShoppingCartAtyTest.row(list, "李三    13900011503"));
        Backend.click(addresses.findViewById(R.id.tv_comfirm));
        // The result code set by AddressAty is checked here and then passed on unchanged.
        assertEquals(200, shadowOf(addresses).getResultCode());
        shadowOf(order).receiveResult(pick, 200, shadowOf(addresses).getResultIntent());
        // The isFinishing check makes sure handling the picked address left the order screen open.
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "蜀山茶酒专营店")
                && !order.isFinishing());
        assertEquals("收货人：李三 13900011503", ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_option_address).getVisibility());

        Backend.click(screen.findViewById(R.id.tv_commit));
        Intent[] pay = new Intent[1];
        // The started intent is stored in a one-element array because the lambda cannot assign a
        // local variable; polling covers the submit request finishing later.
        Backend.await(() -> (pay[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(PayOrderAty.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("1", pay[0].getStringExtra("type"));
        PayParam param = (PayParam) pay[0].getSerializableExtra("info");
        assertEquals("4", param.getStatus());
        // Pay money is the screen's total, 602.00, covering both shops in one payment.
        assertEquals("602.00", param.getPay_money());
        assertTrue(param.getPay_sn().startsWith("P"));

        // the orders kept: one per shop among 我的订单, delivered to 李三
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), OrderAty.class).putExtra("type", "1").putExtra("childType", "0");
        OrderAty orders = Robolectric.buildActivity(OrderAty.class, mine).setup().get();
        View mineList = orders.getWindow().getDecorView();
        // Each shop becomes its own order; shop 1 has 1 + 2 = 3 items, and the 合计 shown, 204.00,
        // is its goods without the 10.00 postage.
        Backend.await(() -> ShoppingCartAtyTest.laidOut(mineList) && Backend.shows(mineList, "共3件商品   合计:¥204.00"));
        assertTrue(Backend.shows(mineList, "共2件商品   合计:¥376.00"));
        Backend.click(ShoppingCartAtyTest.row(mineList, "共3件商品   合计:¥204.00"));
        MallOrderDetailsAty details = Robolectric.buildActivity(MallOrderDetailsAty.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // The order details carry the address picked in AddressAty, not the default one.
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "收货人   李三   13900011503"));

        // the lines are gone from the cart: the mall tab's red dot goes
        View after = ShoppingCartAtyTest.openMallCart("13800011503", "暂无数据");
        Backend.await(() -> ShoppingCartAtyTest.mallDot(after).getVisibility() == View.GONE);
        assertFalse(Backend.shows(after, "高粱白酒 500ml"));
    }

    @Test
    public void refusesToSubmitWithoutAnAddress() throws Exception {
        Backend.start();
        Backend.logIn("13800011505");
        // A single cart id in the same trailing-comma form the cart sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderAty.class).putExtra("cart_id_str", "1551,");
        MallOrderAty order = Robolectric.buildActivity(MallOrderAty.class, intent).setup().get();
        View screen = order.getWindow().getDecorView();
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "红心猕猴桃 12枚"));
        // With no address, the prompt row shows and the address block stays gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_option_address).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_option_address).getVisibility());
        Backend.click(screen.findViewById(R.id.tv_commit));
        // The refusal text is read right after the click, with no await.
        assertEquals("请选择地址", Backend.popupText());
    }
}
