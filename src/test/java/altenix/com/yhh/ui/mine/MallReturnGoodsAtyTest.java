/*
 * Drives the after-sale list screen and the return-goods detail screen against the test backend to
 * check three things: how records split across the list tabs, how an approved return is sent back,
 * and what finished and refused records show. The helpers below open the list as a logged-in user
 * and move the pager to a tab. They wait until that tab's adapter holds an expected number of
 * records, then read titles or statuses from the adapter data rather than from row views. A detail
 * screen is reached by clicking a row's tv_right and following the intent the list screen started.
 * The last test opens the detail screen directly with a relate_id that is not the user's.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallRefundAfterSaleAdapter;
import altenix.com.yhh.bean.MallRefundAfterSale;

/** J12: after-sale progress from 售后进度 (MallRefundAfterSaleAty) and sending the goods back. */
@RunWith(RobolectricTestRunner.class)
public class MallReturnGoodsAtyTest {

    /** The three tabs list the lines one may apply for, the records in hand and the finished ones. */
    @Test
    public void theTabsSplitLinesRecordsInHandAndFinishedOnes() throws Exception {
        MallRefundAfterSaleAty screen = open();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The helper waits for exactly two rows, and the titles are compared in adapter order.
        assertEquals(List.of("明前绿茶 250g", "高山红茶 200g"), titles(tab(pager, 0), 2));
        // Only membership is asserted, so this test does not fix the order of the records in hand.
        assertTrue(statuses(tab(pager, 1), 2).contains("等待商家审核"));
        assertEquals(List.of("商家已拒绝", "售后已完成"), statuses(tab(pager, 2), 2));
    }

    /** An approved return shows the address to send to; the courier and waybill are checked, then kept. */
    @Test
    public void anApprovedReturnIsSentBackWithCourierAndWaybill() throws Exception {
        MallRefundAfterSaleAty list = open();
        ViewPager pager = list.findViewById(R.id.viewPager);
        RecyclerView inHand = tab(pager, 1);
        // statusesNow is used inside the wait because it reads without waiting itself. The
        // condition polls until the approved record has arrived.
        Backend.await(() -> statusesNow(inHand).contains("商家已同意，请寄回商品"));
        // The index in the adapter data is used as the adapter position of the row to click.
        int position = statuses(inHand, 2).indexOf("商家已同意，请寄回商品");
        // tv_right on a row starts the detail screen, and the intent carries that record's
        // relate_id.
        Backend.click(OrderScreens.row(inHand, position).findViewById(R.id.tv_right));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("1802", open.getStringExtra("relate_id"));
        MallReturnGoodsAty screen = OrderScreens.follow(MallReturnGoodsAty.class, open);
        View root = screen.getWindow().getDecorView();
        // The detail screen fills in after its load, so the status text is awaited before anything
        // else is read.
        Backend.await(() -> Backend.shows(root, "商家已同意，请寄回商品"));
        assertTrue(Backend.shows(root, "渝乡优品售后部   023-68886600   重庆市永川区 兴龙大道66号"));
        assertTrue(Backend.shows(root, "¥98.00"));
        RecyclerView steps = OrderScreens.list(screen.findViewById(R.id.recycler_status));
        // The status timeline has four steps. Index 2, the third row, is the send-back step.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertTrue(Backend.shows(OrderScreens.row(steps, 2), "寄回商品"));

        // Confirm is pressed before anything is filled in. The courier check comes first, and the
        // waybill check only comes once a courier is chosen.
        Backend.click(screen.findViewById(R.id.tv_comfirm));
        assertEquals("请选择物流公司", Backend.popupText());
        // The latest dialog is kept so the wait below can tell when the courier picker has opened
        // as a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(screen.findViewById(R.id.tv_option_express));
        Backend.await(() -> ShadowDialog.getLatestDialog() != before);
        // Picks the second courier row, index 1, which the kept info later shows as 中通快递.
        Backend.click(OrderScreens.row(OrderScreens.list(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)), 1));
        Backend.click(screen.findViewById(R.id.tv_comfirm));
        assertEquals("请填写快递单号", Backend.popupText());
        ((TextView) screen.findViewById(R.id.et_express_num)).setText("ZT9876543210");
        // With both courier and waybill set, this third press passes the checks and submits.
        Backend.click(screen.findViewById(R.id.tv_comfirm));
        Backend.await(() -> Backend.shows(root, "商品已寄回，等待商家处理"));
        assertTrue(Backend.shows(root, "中通快递 ZT9876543210"));
        // The confirm button is no longer shown once the courier and waybill are kept.
        assertFalse(screen.findViewById(R.id.tv_comfirm).isShown());
        Backend.click(screen.findViewById(R.id.ll_express_info));
        // Only the end of the info extra is compared: a path built from the courier's code and the
        // waybill number.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("info").endsWith("/files/express-ZTO-ZT9876543210.png"));
    }

    /** A finished return shows the sum paid back; a refused one the shop's reason. */
    @Test
    public void aFinishedReturnShowsItsSumAndARefusedOneItsReason() throws Exception {
        MallRefundAfterSaleAty list = open();
        ViewPager pager = list.findViewById(R.id.viewPager);
        RecyclerView finished = tab(pager, 2);
        // The statuses are read once and their indices reused for both rows, so the list must not
        // reorder between the two clicks.
        List<String> statuses = statuses(finished, 2);
        Backend.click(OrderScreens.row(finished, statuses.indexOf("售后已完成")).findViewById(R.id.tv_right));
        MallReturnGoodsAty done = OrderScreens.follow(MallReturnGoodsAty.class, shadowOf(list).getNextStartedActivity());
        Backend.await(() -> Backend.shows(done.getWindow().getDecorView(), "售后已完成"));
        assertEquals("¥58.00", ((TextView) done.findViewById(R.id.tv_re_total_price)).getText().toString());
        // The refund total row is visible for a finished return.
        assertTrue(done.findViewById(R.id.rl_totle_price).isShown());

        Backend.click(OrderScreens.row(finished, statuses.indexOf("商家已拒绝")).findViewById(R.id.tv_right));
        // Each click on the list starts a new activity, and getNextStartedActivity returns them in
        // the order they were started.
        MallReturnGoodsAty refused = OrderScreens.follow(MallReturnGoodsAty.class, shadowOf(list).getNextStartedActivity());
        Backend.await(() -> Backend.shows(refused.getWindow().getDecorView(), "商家已拒绝"));
        assertTrue(Backend.shows(refused.getWindow().getDecorView(), "商品已影响二次销售，不予受理"));
        assertTrue(Backend.shows(refused.getWindow().getDecorView(), "换货信息"));
    }

    /** Another user's request is refused; its call, courier and waybill entries then do nothing. */
    @Test
    public void aRequestRefusedByTheServerShowsTheRefusalAndItsEntriesDoNothing() throws Exception {
        Backend.start();
        Backend.logIn("13800011807");
        // relate_id 1 is a record the logged-in user cannot get, so the server answers with the
        // refusal popup awaited below.
        MallReturnGoodsAty screen = OrderScreens.open(MallReturnGoodsAty.class, "relate_id", "1");
        Backend.await(() -> "售后单不存在".equals(Backend.popupText()));
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(screen.findViewById(R.id.rl_call));
        Backend.click(screen.findViewById(R.id.tv_option_express));
        Backend.click(screen.findViewById(R.id.ll_express_info));
        // None of the three clicks opened a dialog, since the latest dialog is still the one taken
        // before them.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Starts the backend, logs in and opens the list screen. Every test except the last goes
     * through here.
     */
    private static MallRefundAfterSaleAty open() throws Exception {
        Backend.start();
        Backend.logIn("13800011807");
        return OrderScreens.open(MallRefundAfterSaleAty.class);
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        Backend.settle(); // the pages' reloads are in before the list is taken
        // The list is taken from the view of the page that OrderScreens.page returns for the
        // pager.
        return OrderScreens.list(OrderScreens.page(pager).getView());
    }

    /**
     * Waits until the adapter data size equals count exactly, then returns the adapter's own data
     * list.
     */
    private static List<MallRefundAfterSale> rows(RecyclerView list, int count) throws Exception {
        MallRefundAfterSaleAdapter rows = (MallRefundAfterSaleAdapter) list.getAdapter();
        Backend.await(() -> rows.getData().size() == count);
        return rows.getData();
    }

    private static List<String> titles(RecyclerView list, int count) throws Exception {
        List<String> titles = new ArrayList<>();
        for (MallRefundAfterSale row : rows(list, count)) {
            titles.add(row.getGoods_title());
        }
        return titles;
    }

    /**
     * Waits for count rows first, so the statuses read next are complete.
     */
    private static List<String> statuses(RecyclerView list, int count) throws Exception {
        rows(list, count);
        return statusesNow(list);
    }

    /**
     * Reads the statuses as they are now, without waiting, for use inside await conditions.
     */
    private static List<String> statusesNow(RecyclerView list) {
        List<String> statuses = new ArrayList<>();
        for (MallRefundAfterSale row : ((MallRefundAfterSaleAdapter) list.getAdapter()).getData()) {
            statuses.add(row.getStatus());
        }
        return statuses;
    }
}
