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
import altenix.com.yhh.bean.AddressBean;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.mine.AddressAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAtyTest;

/**
 * Checking out the mall cart: 结算 in the cart opens MallOrderAty, which shows the lines by shop
 * with postage and totals and the default address; another address can be picked; 提交订单 makes
 * the unpaid orders and opens PayOrderAty with their PayParam; the lines leave the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderAtyTest {

    @Test
    public void checksOutTheCartByShopWithAPickedAddress() throws Exception {
        View cart = ShoppingCartAtyTest.openMallCart("13800011503", "高粱白酒 500ml");
        Backend.click(cart.findViewById(R.id.iv_all_check));
        Backend.click(cart.findViewById(R.id.tv_calc_delete));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1531,1532,1533,", next.getStringExtra("cart_id_str"));

        MallOrderAty order = Robolectric.buildActivity(MallOrderAty.class, next).setup().get();
        View screen = order.getWindow().getDecorView();
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "蜀山茶酒专营店"));
        assertEquals("收货人：王三 13800011503", ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name));
        assertEquals("重庆市 重庆城区 万州区 白岩路3号", ShoppingCartAtyTest.text(screen, R.id.txt_adress));
        // shop 1: 88.00 + 2 x 58.00, postage 10.00 (腊肉); shop 2: 2 x 188.00, postage 12.00
        View shop1 = ShoppingCartAtyTest.row(screen, "渝乡优品旗舰店");
        assertEquals("¥204.00", ShoppingCartAtyTest.text(shop1, R.id.tv_goods_prcie));
        assertEquals("¥10.00", ShoppingCartAtyTest.text(shop1, R.id.tv_transport_price));
        View shop2 = ShoppingCartAtyTest.row(screen, "蜀山茶酒专营店");
        assertEquals("¥376.00", ShoppingCartAtyTest.text(shop2, R.id.tv_goods_prcie));
        assertEquals("¥12.00", ShoppingCartAtyTest.text(shop2, R.id.tv_transport_price));
        View liquor = ShoppingCartAtyTest.row(screen, "高粱白酒 500ml");
        assertEquals("52度", ShoppingCartAtyTest.text(liquor, R.id.tv_spec));
        assertEquals("x2", ShoppingCartAtyTest.text(liquor, R.id.tv_num));
        assertEquals("¥602.00", ShoppingCartAtyTest.text(screen.findViewById(R.id.rl_btn), R.id.tv_price));

        // the address row opens AddressAty type "1"; its result (200, info) picks 李三
        Backend.click(screen.findViewById(R.id.rl_option_address));
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressAty.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra("type"));
        AddressBean other = new AddressBean();
        other.setId("1513");
        other.setUsername("李三");
        other.setPhone("13900011503");
        other.setProvince("四川省");
        other.setCity("成都市");
        other.setTown("锦江区");
        other.setAddress("春熙路13号");
        shadowOf(order).receiveResult(pick, 200, new Intent().putExtra("info", other));
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "蜀山茶酒专营店")
                && !order.isFinishing());
        assertEquals("收货人：李三 13900011503", ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_option_address).getVisibility());

        Backend.click(screen.findViewById(R.id.tv_commit));
        Intent[] pay = new Intent[1];
        Backend.await(() -> (pay[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(PayOrderAty.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("1", pay[0].getStringExtra("type"));
        PayParam param = (PayParam) pay[0].getSerializableExtra("info");
        assertEquals("4", param.getStatus());
        assertEquals("602.00", param.getPay_money());
        assertTrue(param.getPay_sn().startsWith("P"));

        // the lines are gone from the cart: the mall tab's red dot goes
        View after = ShoppingCartAtyTest.openMallCart("13800011503", "暂无数据");
        Backend.await(() -> ShoppingCartAtyTest.mallDot(after).getVisibility() == View.GONE);
        assertFalse(Backend.shows(after, "高粱白酒 500ml"));
    }

    @Test
    public void refusesToSubmitWithoutAnAddress() throws Exception {
        Backend.start();
        Backend.logIn("13800011505");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallOrderAty.class).putExtra("cart_id_str", "1551,");
        MallOrderAty order = Robolectric.buildActivity(MallOrderAty.class, intent).setup().get();
        View screen = order.getWindow().getDecorView();
        Backend.await(() -> ShoppingCartAtyTest.laidOut(screen) && Backend.shows(screen, "红心猕猴桃 12枚"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_option_address).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_option_address).getVisibility());
        Backend.click(screen.findViewById(R.id.tv_commit));
        assertEquals("请选择地址", Backend.popupText());
    }
}
