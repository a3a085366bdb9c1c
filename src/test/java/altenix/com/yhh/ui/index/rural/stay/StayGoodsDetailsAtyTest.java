/*
 * Opens goods details pages by gid through the open helper, which waits until the name shows. Each
 * test then works the page's dialogs. The calendar refuses a range containing a day without rooms.
 * The spec sheet shows stock per spec and keeps the spec that goes to the cart. Cart adds are
 * checked through popups and the cart screen, and collect and uncollect through popups plus the
 * browsing history. Each test starts the Backend and, where the cart or collection is involved,
 * logs in a user first.
 */
package altenix.com.yhh.ui.index.rural.stay;

import static altenix.com.yhh.ui.index.rural.RuralViews.dialog;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static altenix.com.yhh.ui.index.rural.RuralViews.tapDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.mine.MyBrowserHistoryAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;

/**
 * A rural goods item: a stay's calendar refuses a range over a day without rooms and
 * takes a free one; goods with specs show a sold-out spec as such. Adding to the rural cart
 * needs the dates, is refused for a sold-out night and shows in the cart. Collecting the
 * goods is kept for the user, and the page viewed is in the user's history.
 */
@RunWith(RobolectricTestRunner.class)
public class StayGoodsDetailsAtyTest {

    /**
     * The wait on the name text is what shows the details have loaded. Callers can use the page's
     * other views only after it returns.
     */
    private static StayGoodsDetailsAty open(String gid, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayGoodsDetailsAty.class).putExtra("gid", gid);
        StayGoodsDetailsAty aty = Robolectric.buildActivity(StayGoodsDetailsAty.class, intent).setup().get();
        Backend.await(() -> title.contentEquals(((TextView) aty.findViewById(R.id.tv_name)).getText()));
        return aty;
    }

    private static String text(StayGoodsDetailsAty aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void calendarRefusesADayWithoutRoomsAndSpecsShowTheirStock() throws Exception {
        Backend.start();
        StayGoodsDetailsAty stay = open("1", "湖畔农家小院");
        assertEquals("用户评价(7)", text(stay, R.id.tv_comment));
        LocalDate today = LocalDate.now();
        Backend.click(stay.findViewById(R.id.cl_time));
        // The range from day +4 to day +8 covers a day with no rooms, so the calendar shows a
        // toast instead of accepting. The dialog stays open, so the next tapDays picks again in
        // it.
        tapDays(today.plusDays(4), today.plusDays(8));
        assertEquals("选中日期中有不可预定时间，请重新选择", ShadowToast.getTextOfLatestToast());
        tapDays(today.plusDays(1), today.plusDays(3));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        // Days +1 to +3 are 2 nights. This page's label is 2晚, without the 共 the stay list uses.
        assertEquals("2晚", text(stay, R.id.tv_day));
        assertEquals(today.plusDays(1).toString(), text(stay, R.id.tv_in_time));

        StayGoodsDetailsAty honey = open("3", "土蜂蜜 500g");
        Backend.click(honey.findViewById(R.id.tv_rob));
        View sheet = dialog().getWindow().getDecorView();
        // The sheet opens on a spec with stock 30. Tapping the 500g×2 gift box spec swaps the
        // label for the sold-out text rather than showing 0.
        assertEquals("库存：30", ((TextView) dialog().findViewById(R.id.tv_stock)).getText().toString());
        layout(sheet);
        Backend.click(row(find(sheet, "500g×2 礼盒")));
        assertEquals("此规格暂无库存", ((TextView) dialog().findViewById(R.id.tv_stock)).getText().toString());
    }

    @Test
    public void addingToTheCartNeedsFreeDatesAndShowsInTheCart() throws Exception {
        Backend.start();
        Backend.logIn("13800011603");
        StayGoodsDetailsAty stay = open("1", "湖畔农家小院");
        Backend.click(stay.findViewById(R.id.tv_get_shopping_cart));
        // With no dates picked the add is refused locally, before any cart request.
        assertEquals("请选择入住和离开时间", Backend.popupText());

        LocalDate today = LocalDate.now();
        Backend.click(stay.findViewById(R.id.cl_time));
        // The calendar accepts days +8 to +10. The refusal for day +9 comes only from the
        // add-to-cart call, and its popup names that day.
        tapDays(today.plusDays(8), today.plusDays(10));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        Backend.click(stay.findViewById(R.id.tv_get_shopping_cart));
        Backend.await(() -> (today.plusDays(9) + " 房间已订完，请重新选择").equals(Backend.popupText()));

        Backend.click(stay.findViewById(R.id.cl_time));
        tapDays(today.plusDays(1), today.plusDays(3));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        Backend.click(stay.findViewById(R.id.tv_get_shopping_cart));
        Backend.await(() -> "加入购物车成功".equals(Backend.popupText()));

        // The cart icon queues a ShoppingCartAty intent. That intent is then built into the
        // activity, and the cart lists the shop above its goods.
        Backend.click(stay.findViewById(R.id.tv_shopping_cart));
        Intent cart = shadowOf(stay).getNextStartedActivity();
        assertEquals(ShoppingCartAty.class.getName(), cart.getComponent().getClassName());
        ShoppingCartAty carts = Robolectric.buildActivity(ShoppingCartAty.class, cart).setup().get();
        View root = carts.getWindow().getDecorView();
        Backend.await(() -> {
            layout(carts);
            return find(root, "永川湖畔农庄") != null;
        });
        assertNotNull(find(root, "湖畔农家小院"));
    }

    @Test
    public void reopenedSpecSheetShowsCheckedOnlyTheSpecThatGoesToTheCart() throws Exception {
        Backend.start();
        Backend.logIn("13800011607");
        // Goods 6 has specs, so the cart button first opens the spec sheet.
        StayGoodsDetailsAty bacon = open("6", "城口老腊肉");
        Backend.click(bacon.findViewById(R.id.tv_get_shopping_cart));
        layout(dialog().getWindow().getDecorView());
        Backend.click(row(find(dialog().getWindow().getDecorView(), "1000g 礼盒")));
        // Picking 1000g and closing without adding must not change the spec that is kept. The
        // reopened sheet should still mark 500g.
        Backend.click(dialog().findViewById(R.id.iv_close));

        Backend.click(bacon.findViewById(R.id.tv_get_shopping_cart));
        View sheet = dialog().getWindow().getDecorView();
        layout(sheet);
        // The checked spec is told apart only by its text colour, subjectColor.
        int checked = bacon.getResources().getColor(R.color.subjectColor);
        assertEquals(checked, find(sheet, "500g 真空装").getCurrentTextColor());
        assertNotEquals("1000g 礼盒 shown checked", checked, find(sheet, "1000g 礼盒").getCurrentTextColor());
        Backend.click(dialog().findViewById(R.id.tv_get_shopping_cart));

        // type 2 opens the cart on the rural side, where the line should carry only the 500g spec.
        Intent cart = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartAty.class).putExtra("type", "2");
        ShoppingCartAty carts = Robolectric.buildActivity(ShoppingCartAty.class, cart).setup().get();
        View root = carts.getWindow().getDecorView();
        Backend.await(() -> {
            layout(carts);
            return find(root, "城口老腊肉") != null;
        });
        assertNotNull(find(root, "规格：500g 真空装"));
        assertNull(find(root, "规格：1000g 礼盒"));
    }

    @Test
    public void collectingAndViewingAreKeptForTheUser() throws Exception {
        Backend.start();
        Backend.logIn("13800011604");
        // Each tap uses a fresh page for goods 2. The second page reporting 已取消收藏 shows the
        // collected state came back from the backend, not from the first page.
        Backend.click(open("2", "茶园木屋").findViewById(R.id.iv_collction));
        Backend.await(() -> "收藏成功".equals(Backend.popupText()));
        Backend.click(open("2", "茶园木屋").findViewById(R.id.iv_collction));
        Backend.await(() -> "已取消收藏".equals(Backend.popupText()));

        MyBrowserHistoryAty history = Robolectric.buildActivity(MyBrowserHistoryAty.class).setup().get();
        // The history screen lists rural items only after its rural tab is tapped.
        Backend.click(history.findViewById(R.id.tv_rural_title));
        View root = history.getWindow().getDecorView();
        Backend.await(() -> {
            layout(history);
            return find(root, "茶园木屋") != null;
        });
    }
}
