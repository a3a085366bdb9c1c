/*
 * Drives the pay card ledger through its screens against the test backend. MyPayCardAty's menu
 * item starts PayCardDetailsAty with the rows of all the user's cards, and a date pick narrows it
 * to one day. A tap on a card in the first page of the card list starts the same screen for that
 * card alone, and a tap on its single row starts PaycardPayDetailAty. Each screen is built from
 * the intent the one before it started, taken through PayScreens.next, so the steps must run in
 * this order within the one test.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * 支付卡消费明细 (PayCardDetailsAty) from MyPayCardAty's menu and from a card of its list: the
 * ledger rows of the user's cards, by day and by card; a row opens the payment's detail
 * (PaycardPayDetailAty): the orders it paid and each card's share.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCardDetailsAtyTest {

    /**
     * Waits until the adapter reports exactly count rows, then lays the list out so the row views
     * exist. Both steps are needed: reading a column before the data arrives, or before layout,
     * yields fewer texts than there are rows.
     */
    private static RecyclerView rows(PayCardDetailsAty details, int count) throws Exception {
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(rows) == count);
        return PayScreens.laidOut(rows);
    }

    @Test
    public void theLedgerByDayAndByCardAndOnePaymentsDetail() throws Exception {
        Backend.start();
        Backend.logIn("13800138000");
        MyPayCardAty cards = PayScreens.open(MyPayCardAty.class);
        shadowOf(cards).clickMenuItem(R.id.menu_pay_details);
        PayCardDetailsAty all = Robolectric.buildActivity(PayCardDetailsAty.class, PayScreens.next(cards)).setup().get();
        // The amounts are compared as a list, so this also checks the order in which the screen
        // shows the four unfiltered rows.
        assertEquals(Arrays.asList("-38.00", "-50.00", "-96.00", "-100.00"), PayScreens.column(rows(all, 4), R.id.tv_beans));
        assertEquals("支付卡号：YH2026000002（商城订单支付）", PayScreens.column(rows(all, 4), R.id.tv_title).get(0));

        // 按时间筛选: one day
        all.findViewById(R.id.tv_time_screeen).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 is November. The positive button applies the
        // date, and the list is then awaited at the two rows of that day.
        picker.updateDate(2026, 10, 20);
        Backend.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("当前余额：404.00", "当前余额：0.00"), PayScreens.column(rows(all, 2), R.id.tv_balance));

        // one card, from its row in the card list
        Fragment inForce = PayScreens.page(cards, 0);
        // The card list's page fills after it is shown, so its two rows are awaited before it is
        // laid out and its first child is tapped.
        Backend.await(() -> Backend.rows(PayScreens.list(inForce, R.id.recycler_view)) == 2);
        Backend.click(PayScreens.laidOut(PayScreens.list(inForce, R.id.recycler_view)).getChildAt(0));
        Intent byCard = PayScreens.next(cards);
        // The card number travels as the keyword extra. The screen built from this intent shows
        // only that card's one row.
        assertEquals("YH2026000001", byCard.getStringExtra("keyword"));
        PayCardDetailsAty one = Robolectric.buildActivity(PayCardDetailsAty.class, byCard).setup().get();
        RecyclerView oneRow = rows(one, 1);
        assertEquals(Arrays.asList("支付编号P20261201702"), PayScreens.column(oneRow, R.id.tv_pay_num));

        // the payment it was part of
        Backend.click(oneRow.getChildAt(0));
        // PayScreens.next is asked of the one-card screen because that is where the row tap
        // started the payment detail.
        PaycardPayDetailAty payment = Robolectric.buildActivity(PaycardPayDetailAty.class, PayScreens.next(one)).setup().get();
        RecyclerView paid = payment.findViewById(R.id.recycler_order);
        Backend.await(() -> Backend.rows(paid) == 1);
        assertEquals("支付编号：P20261201702", ((TextView) payment.findViewById(R.id.tv_pay_sn)).getText().toString());
        assertEquals(Arrays.asList("M20261201702"), PayScreens.column(paid, R.id.tv_order_number));
        assertEquals(Arrays.asList("高山红茶 200g×2"), PayScreens.column(paid, R.id.tv_goods_name));
        assertEquals(Arrays.asList("196.00元"), PayScreens.column(paid, R.id.tv_paycard_pay));
        assertEquals(Arrays.asList("0.00元"), PayScreens.column(paid, R.id.tv_wechat_pay));
        assertEquals(View.VISIBLE, PayScreens.laidOut(paid).getChildAt(0).findViewById(R.id.ll_express_price).getVisibility());
        RecyclerView shares = payment.findViewById(R.id.recycler_paycard);
        // The card shares are read without a wait, once the order row has arrived. The two shares,
        // 100.00 and 96.00, add up to the 196.00 the order paid by card.
        assertEquals(Arrays.asList("-100.00", "-96.00"), PayScreens.column(shares, R.id.tv_money));
        assertEquals(Arrays.asList("YH2026000003", "YH2026000001"), PayScreens.column(shares, R.id.tv_paycard_number));
    }
}
