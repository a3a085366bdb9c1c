package altenix.com.yhh.ui.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.mall.MallOrderAty;
import altenix.com.yhh.view.SelectNumberBtn;

/**
 * The mall cart in ShoppingCartAty (opened with type "1" as the mall pages open it): lines by
 * shop, invalid lines, select and total, quantity changes kept by the server, and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartAtyTest {

    /** ShoppingCartAty as the mall pages start it, and its mall cart page once the lines are in. */
    public static View openMallCart(String mobile, String shownTitle) throws Exception {
        Backend.start();
        Backend.logIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartAty.class).putExtra("type", "1");
        ShoppingCartAty aty = Robolectric.buildActivity(ShoppingCartAty.class, intent).setup().get();
        View page = mallPage(aty.getSupportFragmentManager().getFragments());
        Backend.await(() -> laidOut(page) && Backend.shows(page, shownTitle));
        return page;
    }

    public static View mallPage(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof MallShoppingCartFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mall cart");
    }

    /** Lays the lists out again (nested RecyclerViews bind their rows on layout); always true. */
    public static boolean laidOut(View page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 6000);
        return true;
    }

    /** The list row (a shop or a goods line) that shows the text, null if none. */
    public static View row(View root, String text) {
        laidOut(root);
        TextView shown = find(root, text);
        View row = shown;
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The red dot of the 商城购物车 tab of ShoppingCartAty, whose mall cart page this is. */
    public static View mallDot(View page) {
        TabLayout tabs = page.getRootView().findViewById(R.id.tab_layout);
        return tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_red);
    }

    /** The + (index 2) or - (index 0) of a line's quantity stepper. */
    public static View stepper(View line, int index) {
        return ((SelectNumberBtn) line.findViewById(R.id.number_btn)).getChildAt(index);
    }

    @Test
    public void showsLinesByShopSelectsTotalsAndKeepsAQuantityChange() throws Exception {
        View page = openMallCart("13800011502", "青梅果酒 375ml");

        // two shops; 领券 only where a coupon applies; the sold-out spec is invalid
        View shop1 = row(page, "渝乡优品旗舰店");
        View shop2 = row(page, "蜀山茶酒专营店");
        assertEquals(View.VISIBLE, shop1.findViewById(R.id.tv_coupon).getVisibility());
        assertEquals(View.GONE, shop2.findViewById(R.id.tv_coupon).getVisibility());
        View oranges = row(page, "奉节脐橙 5kg");
        assertEquals("5kg装一级果", text(oranges, R.id.tv_spec));
        assertEquals("¥59.90", text(oranges, R.id.tv_price));
        assertEquals("2", ((SelectNumberBtn) oranges.findViewById(R.id.number_btn)).getNum());
        assertEquals(View.GONE, oranges.findViewById(R.id.tv_invalid).getVisibility());
        View soldOut = row(page, "明前绿茶 250g");
        assertEquals("500g礼盒", text(soldOut, R.id.tv_spec));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_invalid).getVisibility());
        assertFalse(soldOut.findViewById(R.id.iv_check).isEnabled());

        // 全选 checks the two buyable lines: 2 x 59.90 + 58.00
        Backend.click(page.findViewById(R.id.iv_all_check));
        assertEquals("¥177.80", text(page, R.id.tv_total_price));
        assertEquals("立即结算(2)", text(page, R.id.tv_calc_delete));

        // one more 青梅果酒: the total follows and the server keeps it
        View wine = row(page, "青梅果酒 375ml");
        Backend.click(stepper(wine, 2));
        Backend.await(() -> text(page, R.id.tv_total_price).equals("¥235.80"));
        View again = openMallCart("13800011502", "青梅果酒 375ml");
        assertEquals("2", ((SelectNumberBtn) row(again, "青梅果酒 375ml").findViewById(R.id.number_btn)).getNum());
        assertEquals("¥0.00", text(again, R.id.tv_total_price));
    }

    @Test
    public void refusesPastTheStockNothingCheckedAndBelowTheMinimumAtCheckout() throws Exception {
        View page = openMallCart("13800011507", "高粱白酒 500ml");

        // 12 of 12 in stock: one more is refused, the stepper shows 12 again and the cart keeps 12
        View tea = row(page, "峨眉雪芽 150g");
        Backend.click(stepper(tea, 2));
        Backend.await(() -> "库存不足，最多可购买12件".equals(Backend.popupText()));
        assertEquals("12", ((SelectNumberBtn) row(page, "峨眉雪芽 150g").findViewById(R.id.number_btn)).getNum());
        View again = openMallCart("13800011507", "高粱白酒 500ml");
        assertEquals("12", ((SelectNumberBtn) row(again, "峨眉雪芽 150g").findViewById(R.id.number_btn)).getNum());

        Backend.click(again.findViewById(R.id.tv_calc_delete));
        assertEquals("请选择商品", Backend.popupText());

        // 1 of a spec bought 2 at least: the checkout refuses it
        View liquor = row(again, "高粱白酒 500ml");
        Backend.click(liquor.findViewById(R.id.iv_check));
        assertEquals("立即结算(1)", text(again, R.id.tv_calc_delete));
        Backend.click(again.findViewById(R.id.tv_calc_delete));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MallOrderAty.class.getName(), next.getComponent().getClassName());
        assertEquals("1572,", next.getStringExtra("cart_id_str"));
        MallOrderAty order = Robolectric.buildActivity(MallOrderAty.class, next).setup().get();
        Backend.await(() -> "商品数量小于起购数量2件".equals(Backend.popupText()));
        assertTrue(!order.isFinishing());
    }
}
