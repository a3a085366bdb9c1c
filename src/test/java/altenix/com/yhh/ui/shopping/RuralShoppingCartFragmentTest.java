/*
 * Opens the rural cart through open(), which builds a fresh ShoppingCartAty with type "2" and
 * waits until the honey line is bound, after Backend has started and logged a user in. The test
 * then works one screen through four steps: checkout with nothing checked, a quantity step plus a
 * check, checkout, and clearing in edit mode. A second open() then reads back what the server
 * kept. The state carried across steps is the server's cart, not the first activity.
 */
package altenix.com.yhh.ui.shopping;

import static altenix.com.yhh.ui.index.rural.RuralViews.beside;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static altenix.com.yhh.ui.index.rural.RuralViews.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.stay.StayOrderAty;

/**
 * The rural cart in ShoppingCartAty type "2": lines by shop with a past stay
 * shown 已失效; + is kept by the server; a checked line gives the total and checks out to
 * StayOrderAty; 清除失效商品 drops the invalid line and leaves the other shop's.
 */
@RunWith(RobolectricTestRunner.class)
public class RuralShoppingCartFragmentTest {

    /**
     * Each call builds a new activity, so the lines it shows come from the server as it stands at
     * that moment.
     */
    private static ShoppingCartAty open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartAty.class).putExtra("type", "2");
        ShoppingCartAty aty = Robolectric.buildActivity(ShoppingCartAty.class, intent).setup().get();
        View root = aty.getWindow().getDecorView();
        Backend.await(() -> {
            // Lays the activity out again on every poll, so lines that arrive after the first pass
            // get rows before find searches for them.
            layout(aty);
            return find(root, "土蜂蜜 500g") != null;
        });
        return aty;
    }

    @Test
    public void linesChangeCheckOutAndInvalidOnesAreCleared() throws Exception {
        Backend.start();
        Backend.logIn("13800011605");
        ShoppingCartAty aty = open();
        View root = aty.getWindow().getDecorView();
        assertNotNull(find(root, "已失效"));
        // The checkout button is reached beside the shop row; with no line checked it must refuse
        // with the 请选择商品 popup.
        TextView button = (TextView) beside(find(root, "永川湖畔农庄"), R.id.tv_calc_delete);
        Backend.click(button);
        assertEquals("请选择商品", Backend.popupText());

        View honey = find(root, "土蜂蜜 500g");
        Backend.click(find(beside(honey, R.id.number_btn), "+"));
        Backend.click(beside(honey, R.id.iv_check));
        layout(aty);
        // Only the honey line is checked, now at quantity 3 as the reopened cart later confirms,
        // so ¥204.00 is three times its unit price of ¥68.00.
        assertEquals("¥204.00", ((TextView) beside(button, R.id.tv_total_price)).getText().toString());
        Backend.click(button);
        Intent order = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayOrderAty.class.getName(), order.getComponent().getClassName());
        // The checked cart ids are joined with a trailing comma, so one checked line gives its id
        // followed by a single comma.
        assertEquals("16051,", order.getStringExtra("cart_id_str"));
        assertEquals("2", order.getStringExtra("type"));

        // Edit mode comes first because the control that clears invalid lines is used in that
        // mode.
        shadowOf(aty).clickMenuItem(R.id.menu_edit);
        Backend.click(beside(button, R.id.tv_cancel_invalid));
        // Deletion answers asynchronously, so the test polls for the success popup instead of
        // asserting at once.
        Backend.await(() -> "删除成功".equals(Backend.popupText()));

        ShoppingCartAty later = open();
        View again = later.getWindow().getDecorView();
        assertEquals(null, find(again, "湖畔农家小院"));
        assertNotNull(find(beside(find(again, "土蜂蜜 500g"), R.id.number_btn), "3"));
        // The other shop's row can lie beyond the laid-out area, so the list that holds the shop
        // rows is scrolled to its end before the test looks for it.
        scrollToEnd((RecyclerView) row(find(again, "永川湖畔农庄")).getParent());
        assertNotNull(find(again, "万州茶园山庄"));
    }
}
