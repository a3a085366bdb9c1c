/*
 * Walks the collections screen through both tabs (shops at index 0, goods at index 1) and both
 * areas, picked in the tv_search popup. It checks that each kind of row starts its own screen with
 * its own id extra: store_id for rural shops, gid for goods of either area, and sid for mall
 * shops. It then deletes a checked goods after an empty selection is refused, and filters the mall
 * shops by a day picked in a DatePickerDialog. The area and tab choices carry over between steps,
 * so the steps must run in this order.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;

/**
 * Collections: by tab (shops, goods), area and day; each kind opens its screen; deleting the
 * checked ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionAtyTest {

    /**
     * Measures and lays the list out at a fixed size so findViewHolderForAdapterPosition finds
     * holders. Before a layout it returns null for rows that have not been placed.
     */
    private static void relayout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
    }

    /** Picks the area in the tv_search popup. */
    private static void area(MyCollectionAty aty, String title) {
        // Opens the area popup, lays out its list, and clicks the first row that shows title. It
        // throws if no row matches.
        Backend.click(aty.findViewById(R.id.tv_search));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.recycler_view);
        relayout(items);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            if (Backend.shows(items.findViewHolderForAdapterPosition(i).itemView, title)) {
                Backend.click(items.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no area " + title);
    }

    @Test
    public void collectionsFilterOpenAndDelete() throws Exception {
        Backend.start();
        Backend.logIn("13800011908");
        MyCollectionAty aty = Robolectric.buildActivity(MyCollectionAty.class).setup().get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        // shops of the rural area first
        Backend.await(() -> Backend.shows(rows, "永川湖畔农庄"));
        assertTrue(Backend.shows(rows, "万州茶园山庄"));
        relayout(rows);
        // Row 1 of the rural shops is the one with store_id 1.
        Backend.click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent shop = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayShopAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("store_id"));

        // the rural goods, newest collected first
        TabLayout tabs = aty.findViewById(R.id.tab_layout);
        // Switching to the goods tab keeps the rural area chosen earlier.
        tabs.getTabAt(1).select();
        Backend.await(() -> Backend.shows(rows, "土蜂蜜 500g"));
        assertTrue(Backend.shows(rows, "湖畔农家小院"));
        relayout(rows);
        // Row 0 is the most recently collected rural goods.
        Backend.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent stay = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayGoodsDetailsAty.class.getName(), stay.getComponent().getClassName());
        assertEquals("3", stay.getStringExtra("gid"));

        // the mall's goods
        area(aty, "精品商城");
        Backend.await(() -> Backend.shows(rows, "明前绿茶 250g"));
        assertTrue(Backend.shows(rows, "高山红茶 200g"));
        relayout(rows);
        // Row 1 of the mall goods has gid 1.
        Backend.click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent goods = shadowOf(aty).getNextStartedActivity();
        assertEquals(GoodsDetailsAty.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("gid"));

        // delete: nothing checked is refused; the checked one goes
        Backend.click(aty.findViewById(R.id.tv_menu));
        // tv_calc_delete with no row checked shows a prompt instead of deleting.
        Backend.click(aty.findViewById(R.id.tv_calc_delete));
        assertEquals("请选择", Backend.popupText());
        relayout(rows);
        // Row 0 is the goods that disappears next, since row 1 stays.
        Backend.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        Backend.click(aty.findViewById(R.id.tv_calc_delete));
        Backend.await(() -> !Backend.shows(rows, "高山红茶 200g"));
        assertEquals("取消收藏成功", Backend.popupText());
        assertTrue(Backend.shows(rows, "明前绿茶 250g"));

        // the mall's shops; then the day filter: those collected on 2026-11-10
        tabs.getTabAt(0).select();
        Backend.await(() -> Backend.shows(rows, "蜀山茶酒专营店"));
        relayout(rows);
        Backend.click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent mallShop = shadowOf(aty).getNextStartedActivity();
        assertEquals(ShopAty.class.getName(), mallShop.getComponent().getClassName());
        assertEquals("2", mallShop.getStringExtra("sid"));
        Backend.click(aty.findViewById(R.id.tv_time));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 10 selects the eleventh month.
        day.updateDate(2026, 10, 10);
        Backend.click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the filter, only shops collected on the picked day remain.
        Backend.await(() -> !Backend.shows(rows, "蜀山茶酒专营店"));
        assertTrue(Backend.shows(rows, "渝乡优品旗舰店"));
    }
}
