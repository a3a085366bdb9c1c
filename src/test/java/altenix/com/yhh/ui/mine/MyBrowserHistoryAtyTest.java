/*
 * Tests the browsing-history screen, which shows one area at a time in a single recycler view,
 * chosen by tv_mall_title and tv_rural_title. The first test switches from the mall area to the
 * rural one and empties the rural history, and the mall history survives. The second opens a goods
 * details screen first and then finds that goods in the history, so viewing details is what
 * records an entry.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;

/**
 * Browsing history (nothing opens this screen): the goods viewed per area, as the goods details
 * record them; emptying one area.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBrowserHistoryAtyTest {

    @Test
    public void historyPerAreaAndEmptyingOne() throws Exception {
        Backend.start();
        Backend.logIn("13800011909");
        // The mall area is shown at first, with no title clicked.
        MyBrowserHistoryAty aty = Robolectric.buildActivity(MyBrowserHistoryAty.class).setup().get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.shows(rows, "明前绿茶 250g"));
        assertTrue(Backend.shows(rows, "高山红茶 200g"));
        assertTrue(Backend.shows(rows, "￥88.00"));

        Backend.click(aty.findViewById(R.id.tv_rural_title));
        Backend.await(() -> Backend.shows(rows, "湖畔农家小院"));
        assertTrue(Backend.shows(rows, "茶园木屋"));
        // Switching areas replaces the rows rather than adding to them.
        assertFalse(Backend.shows(rows, "明前绿茶 250g"));

        // emptying the rural history; closing the success popup reloads the list
        Backend.click(aty.findViewById(R.id.tv_clear));
        Backend.await(() -> "清空成功".equals(Backend.popupText()));
        // The success message is a PopupWindow, found through the application's shadow rather than
        // as a dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.click(popup.getContentView().findViewById(R.id.tv_close));
        Backend.await(() -> !Backend.shows(rows, "湖畔农家小院"));
        // The adapter data itself is empty, not just the visible rows.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        // the mall history is still there
        Backend.click(aty.findViewById(R.id.tv_mall_title));
        Backend.await(() -> Backend.shows(rows, "明前绿茶 250g"));
    }

    @Test
    public void goodsWhoseDetailsWereOpenedComeFirst() throws Exception {
        Backend.start();
        Backend.logIn("13800011919");
        // The gid extra selects the goods whose details are opened, goods 3 here.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", "3");
        GoodsDetailsAty goods = Robolectric.buildActivity(GoodsDetailsAty.class, details).setup().get();
        Backend.await(() -> Backend.shows(goods.getWindow().getDecorView(), "奉节脐橙 5kg"));

        MyBrowserHistoryAty aty = Robolectric.buildActivity(MyBrowserHistoryAty.class).setup().get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.shows(rows, "奉节脐橙 5kg"));
        // For this user, opening the details of one goods leaves exactly one history entry.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
