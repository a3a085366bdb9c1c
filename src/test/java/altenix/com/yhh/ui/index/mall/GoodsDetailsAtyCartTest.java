package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAtyTest;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.SelectNumberBtn;

/**
 * The spec dialog of GoodsDetailsAty and adding to the cart: spec groups, stock, price
 * and minimum of the picked spec; the line kept at the server, the badge and the cart tab dot;
 * a sold-out spec and more than the stock refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsAtyCartTest {

    /** GoodsDetailsAty {gid} for a logged-in user whose area is the town, once loaded. */
    static GoodsDetailsAty open(String mobile, String town, String gid) throws Exception {
        Backend.start();
        Backend.logIn(mobile);
        UserManager.setTownid(town);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", gid);
        GoodsDetailsAty details = Robolectric.buildActivity(GoodsDetailsAty.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_goods_name);
        Backend.await(() -> name.getText().length() > 0);
        return details;
    }

    /** Taps the button (加入购物车 or 立即购买 of the page) and answers the spec dialog it opens. */
    static View specDialog(GoodsDetailsAty details, int button) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(details.findViewById(button));
        Backend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ShoppingCartAtyTest.laidOut(dialog);
        return dialog;
    }

    /** Taps an attribute of the spec dialog. */
    static void pick(View dialog, String attribute) {
        Backend.click(ShoppingCartAtyTest.row(dialog, attribute));
        ShoppingCartAtyTest.laidOut(dialog);
    }

    static String num(View dialog) {
        return ((SelectNumberBtn) dialog.findViewById(R.id.number_btn)).getNum();
    }

    @Test
    public void addsThePickedSpecToTheCartAndTheBadgeShows() throws Exception {
        GoodsDetailsAty details = open("13800011501", "500101", "3");
        View badge = details.findViewById(R.id.iv_red);
        Backend.await(() -> badge.getVisibility() == View.GONE);

        // two groups; the first attributes are picked: 5kg装一级果, bought 2 at least
        View dialog = specDialog(details, R.id.tv_get_shopping_cart);
        assertTrue(Backend.shows(dialog, "重量"));
        assertTrue(Backend.shows(dialog, "等级"));
        assertEquals("已选：5kg装一级果", ShoppingCartAtyTest.text(dialog, R.id.tv_option));
        assertEquals("库存：100", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        assertEquals("¥59.90", ShoppingCartAtyTest.text(dialog, R.id.tv_price));
        assertEquals("2", num(dialog));
        pick(dialog, "特级果");
        assertEquals("已选：5kg装特级果", ShoppingCartAtyTest.text(dialog, R.id.tv_option));
        assertEquals("库存：20", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        assertEquals("¥69.90", ShoppingCartAtyTest.text(dialog, R.id.tv_price));
        assertEquals("1", num(dialog));
        Backend.click(ShoppingCartAtyTest.stepper(dialog, 2));
        Backend.click(dialog.findViewById(R.id.tv_get_shopping_cart));
        Backend.await(() -> "加入购物车成功".equals(Backend.popupText()));
        Backend.await(() -> badge.getVisibility() == View.VISIBLE);

        // the cart (购物车 of the page) holds the line, and its mall tab is marked
        Backend.click(details.findViewById(R.id.tv_shopping_cart));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ShoppingCartAty.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        View cart = ShoppingCartAtyTest.openMallCart("13800011501", "奉节脐橙 5kg");
        View line = ShoppingCartAtyTest.row(cart, "奉节脐橙 5kg");
        assertEquals("5kg装特级果", ShoppingCartAtyTest.text(line, R.id.tv_spec));
        assertEquals("2", ((SelectNumberBtn) line.findViewById(R.id.number_btn)).getNum());
        assertEquals(View.VISIBLE, ShoppingCartAtyTest.mallDot(cart).getVisibility());
    }

    @Test
    public void refusesASoldOutSpecAndMoreThanTheStock() throws Exception {
        GoodsDetailsAty details = open("13800011501", "500101", "3");
        View dialog = specDialog(details, R.id.tv_get_shopping_cart);
        pick(dialog, "10kg装");
        pick(dialog, "特级果");
        assertEquals("库存：0", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        Backend.click(dialog.findViewById(R.id.tv_get_shopping_cart));
        Backend.await(() -> "奉节脐橙 5kg 10kg装特级果 已售罄".equals(Backend.popupText()));

        // 41 of the 40 10kg装一级果
        pick(dialog, "一级果");
        assertEquals("库存：40", ShoppingCartAtyTest.text(dialog, R.id.tv_stock));
        for (int i = 1; i < 41; i++) {
            Backend.click(ShoppingCartAtyTest.stepper(dialog, 2));
        }
        assertEquals("41", num(dialog));
        Backend.click(dialog.findViewById(R.id.tv_get_shopping_cart));
        Backend.await(() -> "库存不足，最多可购买40件".equals(Backend.popupText()));
    }
}
