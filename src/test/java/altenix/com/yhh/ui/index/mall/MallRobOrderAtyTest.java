/*
 * Covers buy-now from the goods details spec dialog. The first test checks the intent it starts,
 * the confirm screen's prices and address, an address change, submission to PayOrderAty, and the
 * stock drop. The second test checks the two refusals. As in the cart checkout, each next activity
 * is built from the intent the last one recorded, and AddressAty's result is handed back with
 * receiveResult. Stock is read from the same spec dialog before and after the order, so the
 * order's effect shows through the view a buyer sees.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import altenix.com.yhh.ui.shopping.ShoppingCartAtyTest;

/**
 * Buy now: 立即购买 in the spec dialog opens MallRobOrderAty {gid, num, spec}, which shows
 * the order to confirm with the default address, or one picked in AddressAty; 提交订单 makes the unpaid order, opens PayOrderAty
 * with its PayParam and takes the stock. Refused: a sold-out spec, no address.
 */
@RunWith(RobolectricTestRunner.class)
public class MallRobOrderAtyTest {

    @Test
    public void buysTwoOfTheSpecAndTheStockGoesDown() throws Exception {
        // Goods 12's spec starts with a stock of 35, and the order takes part of it.
        GoodsDetailsAty details = GoodsDetailsAtyCartTest.open("13800011504", "511102", "12");
        View dialog = GoodsDetailsAtyCartTest.specDialog(details, R.id.tv_rob);
        assertEquals("库存：35", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        Backend.click(ShoppingCartAtyTest.stepper(dialog, 2));
        Backend.click(dialog.findViewById(R.id.tv_rob));
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(MallRobOrderAty.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2", next[0].getStringExtra("num"));
        // The spec extra holds the spec id, 1201, which the order screen shows as 150g罐装.
        assertEquals("1201", next[0].getStringExtra("spec"));

        MallRobOrderAty order = Robolectric.buildActivity(MallRobOrderAty.class, next[0]).setup().get();
        View screen = order.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(screen, "峨眉雪芽 150g"));
        assertEquals("蜀山茶酒专营店", ShoppingCartAtyTest.text(screen, R.id.tv_name));
        assertEquals("150g罐装", ShoppingCartAtyTest.text(screen, R.id.tv_spec));
        assertEquals("x2", ShoppingCartAtyTest.text(screen, R.id.tv_num));
        assertEquals("¥128.00", ShoppingCartAtyTest.text(screen, R.id.tv_price_item));
        // Goods total is 2 x 128.00 = 256.00; postage is 0.00, so the bottom total is the same.
        assertEquals("¥256.00", ShoppingCartAtyTest.text(screen, R.id.tv_goods_prcie));
        assertEquals("¥0.00", ShoppingCartAtyTest.text(screen, R.id.tv_transport_price));
        assertEquals("¥256.00", ShoppingCartAtyTest.text(screen.findViewById(R.id.rl_btn), R.id.tv_price));
        assertEquals("收货人：王四 13800011504", ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name));
        assertEquals("四川省 乐山市 市中区 嘉定路4号", ShoppingCartAtyTest.text(screen, R.id.txt_adress));

        // another address picked in AddressAty (type "1"): the order is asked again with its aid
        Backend.click(order.findViewById(R.id.rl_option_address));
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals("1", pick.getStringExtra("type"));
        AddressAty addresses = Robolectric.buildActivity(AddressAty.class, pick).setup().get();
        View list = addresses.getWindow().getDecorView();
        Backend.await(() -> ShoppingCartAtyTest.laidOut(list) && Backend.shows(list, "李四    13900011504"));
        Backend.click(ShoppingCartAtyTest.row(list, "李四    13900011504"));
        Backend.click(addresses.findViewById(R.id.tv_comfirm));
        // The result code is forwarded as AddressAty set it rather than as a literal.
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // Waiting on both the new consignee and the total means the order was fetched again and
        // redrawn after the address changed.
        Backend.await(() -> "收货人：李四 13900011504".equals(ShoppingCartAtyTest.text(screen, R.id.txt_consignee_name))
                && Backend.shows(screen, "¥256.00"));
        assertEquals("四川省 成都市 双流区 机场路14号", ShoppingCartAtyTest.text(screen, R.id.txt_adress));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_option_address).getVisibility());

        ((EditText) order.findViewById(R.id.et_remark)).setText("请用礼盒包装");
        Backend.click(order.findViewById(R.id.tv_commit));
        Intent[] pay = new Intent[1];
        Backend.await(() -> (pay[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(PayOrderAty.class.getName(), pay[0].getComponent().getClassName());
        PayParam param = (PayParam) pay[0].getSerializableExtra("info");
        assertEquals("4", param.getStatus());
        assertEquals("256.00", param.getPay_money());
        // PayOrderAty built from the same intent must show the PayParam's amount and pay_sn, tying
        // its screen to the extra.
        PayOrderAty payment = Robolectric.buildActivity(PayOrderAty.class, pay[0]).setup().get();
        assertEquals("¥256.00", ShoppingCartAtyTest.text(payment.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(param.getPay_sn(), ShoppingCartAtyTest.text(payment.getWindow().getDecorView(), R.id.tv_order_num));

        // the stock the order took: 35 - 2
        View again = GoodsDetailsAtyCartTest.specDialog(details, R.id.tv_rob);
        assertEquals("库存：33", ShoppingCartAtyTest.text(again, R.id.tv_stock));
    }

    @Test
    public void refusesASoldOutSpecAndAnOrderWithoutAddress() throws Exception {
        GoodsDetailsAty details = GoodsDetailsAtyCartTest.open("13800011505", "511102", "13");
        View dialog = GoodsDetailsAtyCartTest.specDialog(details, R.id.tv_rob);
        // Goods 13's spec has no stock left.
        assertEquals("库存：0", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        Backend.click(dialog.findViewById(R.id.tv_rob));
        // The refusal names the goods, its spec and 已售罄.
        Backend.await(() -> "竹叶青 100g 100g袋装 已售罄".equals(Backend.popupText()));
        // No activity is started, so no order screen opens for a sold-out spec.
        assertNull(shadowOf(details).getNextStartedActivity());

        // the user has no address: the order shows 请选择收货地址 and is not sent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallRobOrderAty.class)
                .putExtra("gid", "4").putExtra("num", "1").putExtra("spec", "401");
        MallRobOrderAty order = Robolectric.buildActivity(MallRobOrderAty.class, intent).setup().get();
        Backend.await(() -> Backend.shows(order.getWindow().getDecorView(), "红心猕猴桃 12枚"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_option_address).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.rl_option_address).getVisibility());
        Backend.click(order.findViewById(R.id.tv_commit));
        // Submitting without an address gives the same refusal as the cart checkout.
        assertEquals("请选择地址", Backend.popupText());
    }
}
