/*
 * Drives PayOrderAty as an order list starts it and follows each payment to what it leaves behind:
 * the success screen, the card ledger, the reopened order and its details. open and start build
 * the screen from oid, type and isOrder. keyIn taps digits on the pay popup's keypad, and next
 * waits for whichever screen the activity starts. Each test logs in a different user, and saved
 * card ids are set through UserManager before opening, so the cards the screen loads are fixed for
 * each test.
 */
package altenix.com.yhh.ui.index.rural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.mine.MallOrderDetailsAty;
import altenix.com.yhh.ui.mine.OptionPayCardAty;
import altenix.com.yhh.ui.mine.PayCardDetailsAty;
import altenix.com.yhh.ui.mine.PaySuccessAty;
import altenix.com.yhh.ui.mine.RuralOrderDetailsAty;
import altenix.com.yhh.utils.UserManager;
import altenix.com.yhh.view.Keyboard;

/**
 * Paying an order on PayOrderAty, opened as the order lists open it ({oid, type, isOrder true}):
 * by pay cards with the pay password, by cards plus WeChat and by WeChat alone (the WeChat
 * stand-in never pays).
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderAtyTest {

    /**
     * Starts the Backend before each test; the logIn call inside each test then picks the user
     * whose orders and cards are used.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** PayOrderAty for an order as the order lists start it, once its sum and the methods have come. */
    public static ActivityController<PayOrderAty> open(String oid, String type) throws Exception {
        ActivityController<PayOrderAty> controller = start(oid, type);
        // Waits on the payMethodInfo field of the activity. Only once it is set do the tests check
        // the visibility of the method rows and the sums.
        Backend.await(() -> controller.get().payMethodInfo != null);
        return controller;
    }

    /**
     * Unlike open, start returns as soon as setup is done. It is meant for orders the user cannot
     * see, where payMethodInfo may never be set.
     */
    public static ActivityController<PayOrderAty> start(String oid, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderAty.class);
        intent.putExtra("oid", oid);
        intent.putExtra("type", type);
        intent.putExtra("isOrder", true);
        return Robolectric.buildActivity(PayOrderAty.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the password on the keypad of the pay popup. */
    public static void keyIn(String password) {
        // Takes the latest PopupWindow Robolectric recorded for the application, so it must run
        // after tv_pay has opened the pay popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Keyboard keyboard = popup.getContentView().findViewById(R.id.Keyboard_pay);
        // For each digit in turn, every key of every keypad row is scanned and each key whose
        // label equals the digit is clicked. "123456" thus gives six clicks in order, and a
        // character with no key is skipped without error.
        for (char digit : password.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (String.valueOf(digit).contentEquals(((TextView) row.getChildAt(k)).getText())) {
                        Backend.click(row.getChildAt(k));
                    }
                }
            }
        }
    }

    /** The screen started next by the activity, once it has been started. */
    static Intent next(Activity activity) throws Exception {
        // A one-slot array lets the lambda keep the Intent it polled. getNextStartedActivity
        // removes what it returns, so a second call would not give the same Intent back.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void anOrderFromTheListsShowsItsSumAndTheMethodsOn() throws Exception {
        Backend.logIn("13800138000");
        // Type "1" here is the mall order and type "2" below is the rural one. The same oid 1701
        // gives different sums and order numbers.
        PayOrderAty mall = open("1701", "1").get();
        assertEquals("¥88.00", text(mall, R.id.tv_price));
        assertEquals("P20261201701", text(mall, R.id.tv_order_num));
        assertEquals(View.VISIBLE, mall.findViewById(R.id.rl_wx).getVisibility());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.ll_pay_card).getVisibility());
        // The mall order shows the WeChat and pay-card rows and hides rl_ali.
        assertEquals(View.GONE, mall.findViewById(R.id.rl_ali).getVisibility());

        PayOrderAty rural = open("1701", "2").get();
        assertEquals("¥188.00", text(rural, R.id.tv_price));
        assertEquals("Q20261201701", text(rural, R.id.tv_order_num));

        // another user's order is not found
        PayOrderAty foreign = start("1711", "1").get();
        // This order belongs to another user, so the refusal appears in a popup and the order
        // number stays empty.
        Backend.await(() -> "订单不存在".equals(Backend.popupText()));
        assertEquals("", text(foreign, R.id.tv_order_num));
    }

    @Test
    public void chosenCardsPayAMallOrderInTheirOrder() throws Exception {
        Backend.logIn("13800011701");
        // one saved card comes back preselected; its answer is in before the pick replaces it
        UserManager.setCardIdList(Collections.singletonList("11"));
        // Card 11 was saved, so the card list opens with one row before any pick is made.
        PayOrderAty pay = open("1711", "1").get();
        Backend.await(() -> Backend.rows(pay.findViewById(R.id.recycler_card)) == 1);
        assertEquals("¥150.00", text(pay, R.id.tv_price));

        Backend.click(pay.findViewById(R.id.rl_pay_card));
        // The same Intent next returned is later passed to receiveResult, so the result is matched
        // to this request.
        Intent pick = next(pay);
        OptionPayCardAty option = Robolectric.buildActivity(OptionPayCardAty.class, pick).setup().get();
        RecyclerView cards = option.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(cards) == 2);
        // measure(0, 0) and a fixed layout make the rows exist as children, so they can be clicked
        // by position.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        // Both cards are clicked in list order, and the ledger below shows the first one was drawn
        // on first.
        Backend.click(cards.getChildAt(0));
        Backend.click(cards.getChildAt(1));
        Backend.click(option.findViewById(R.id.tv_confirm));
        // The option screen finishes with code 999. Robolectric does not route results between
        // activities, so receiveResult hands the code and its Intent to PayOrderAty.
        assertEquals(999, shadowOf(option).getResultCode());
        shadowOf(pay).receiveResult(pick, 999, shadowOf(option).getResultIntent());
        // tv_pay is clickable because the two cards together cover the 150.00; in the tests below
        // a shortfall leaves it unclickable.
        assertTrue(pay.findViewById(R.id.tv_pay).isClickable());

        Backend.click(pay.findViewById(R.id.tv_pay));
        keyIn("123456");
        // With the right password the screen moves on to PaySuccessAty, which repeats the paid sum
        // and the order number.
        Intent success = next(pay);
        PaySuccessAty done = Robolectric.buildActivity(PaySuccessAty.class, success).setup().get();
        assertEquals("¥150.00", text(done, R.id.tv_money));
        assertEquals("P20261201711", text(done, R.id.tv_order_num));

        // the first card gave all it held, the second the rest: a ledger row each
        Intent ledger = new Intent(RuntimeEnvironment.getApplication(), PayCardDetailsAty.class).putExtra("keyword", "");
        // An empty keyword lists the ledger of all the user's cards.
        PayCardDetailsAty details = Robolectric.buildActivity(PayCardDetailsAty.class, ledger).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        // Card one held 100.00 and gave all of it, leaving 0.00. Card two gave the remaining 50.00
        // and kept 250.00, and 100 + 50 makes the 150.00.
        Backend.await(() -> Backend.rows(rows) == 2);
        View root = details.getWindow().getDecorView();
        rows.measure(0, 0);
        // The list is laid out tall enough that both rows are in the tree before Backend.shows
        // searches the window.
        rows.layout(0, 0, 1000, 4000);
        assertTrue(Backend.shows(root, "-100.00"));
        assertTrue(Backend.shows(root, "当前余额：0.00"));
        assertTrue(Backend.shows(root, "-50.00"));
        assertTrue(Backend.shows(root, "当前余额：250.00"));

        // paid: the order no longer asks for money, and its details show it paid by card
        PayOrderAty again = open("1711", "1").get();
        // A reopened screen shows mPayParam status "1" for the paid order.
        assertEquals("1", again.mPayParam.getStatus());
        Intent order = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailsAty.class).putExtra("oid", "1711");
        MallOrderDetailsAty shown = Robolectric.buildActivity(MallOrderDetailsAty.class, order).setup().get();
        // The pay type is awaited rather than read at once, because the details load after setup.
        Backend.await(() -> "支付卡支付".equals(text(shown, R.id.pay_type)));
    }

    @Test
    public void aSavedCardPaysARuralOrder() throws Exception {
        Backend.logIn("13800011702");
        // Card 21 alone is saved, and it covers this order, so tv_pay is clickable without
        // visiting the pick screen.
        UserManager.setCardIdList(Collections.singletonList("21"));
        PayOrderAty pay = open("1721", "2").get();
        RecyclerView chosen = pay.findViewById(R.id.recycler_card);
        Backend.await(() -> Backend.rows(chosen) == 1);
        assertTrue(pay.findViewById(R.id.tv_pay).isClickable());

        Backend.click(pay.findViewById(R.id.tv_pay));
        keyIn("123456");
        PaySuccessAty done = Robolectric.buildActivity(PaySuccessAty.class, next(pay)).setup().get();
        assertEquals("¥376.00", text(done, R.id.tv_money));
        assertEquals("Q20261201721", text(done, R.id.tv_order_num));

        PayOrderAty again = open("1721", "2").get();
        assertEquals("1", again.mPayParam.getStatus());
        // paid: a use code for each of its two people
        Intent order = new Intent(RuntimeEnvironment.getApplication(), RuralOrderDetailsAty.class).putExtra("oid", "1721");
        RuralOrderDetailsAty details = Robolectric.buildActivity(RuralOrderDetailsAty.class, order).setup().get();
        RecyclerView codes = details.findViewById(R.id.recycler_code_list);
        // The order covers two people, and it now has two use codes.
        Backend.await(() -> Backend.rows(codes) == 2);
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 1000);
        assertEquals("01721001", ((TextView) codes.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void cardsPlusWeChatTakeTheCardsPartAndWeChatNeverPays() throws Exception {
        Backend.logIn("13800011703");
        // Card 31 covers 100.00 of the order, which leaves 200.00 still to pay, so tv_pay stays
        // unclickable.
        UserManager.setCardIdList(Collections.singletonList("31"));
        ActivityController<PayOrderAty> controller = open("1731", "1");
        PayOrderAty pay = controller.get();
        RecyclerView chosen = pay.findViewById(R.id.recycler_card);
        Backend.await(() -> Backend.rows(chosen) == 1);
        assertEquals("还需支付200.00元", text(pay, R.id.tv_card_balance));
        assertFalse(pay.findViewById(R.id.tv_pay).isClickable());

        // Choosing rl_wx lets WeChat take the rest. The password is still typed because a card
        // takes part in the payment.
        Backend.click(pay.findViewById(R.id.rl_wx));
        Backend.click(pay.findViewById(R.id.tv_pay));
        keyIn("123456");
        // The test waits for is_onResume, then runs pause and resume on the controller; after that
        // the screen reports 支付失败.
        Backend.await(() -> pay.is_onResume);
        controller.pause().resume();
        Backend.await(() -> "支付失败".equals(Backend.popupText()));

        // the card's 100.00 is taken and the card used up; WeChat owes the rest
        PayOrderAty again = open("1731", "1").get();
        // The reopened order asks only for the 200.00 left after the card's part was taken.
        assertEquals("¥200.00", text(again, R.id.tv_price));

        // WeChat alone: asked, never paid, the order stays as it was
        ActivityController<PayOrderAty> ruralController = open("1731", "2");
        PayOrderAty rural = ruralController.get();
        Backend.click(rural.findViewById(R.id.rl_wx));
        Backend.click(rural.findViewById(R.id.tv_pay));
        // No keyIn here: once WeChat alone is chosen and tv_pay is tapped, the test goes straight
        // to awaiting is_onResume.
        Backend.await(() -> rural.is_onResume);
        ruralController.pause().resume();
        Backend.await(() -> "支付失败".equals(Backend.popupText()));
        // The rural sum is still ¥188.00, so the failed WeChat payment left the order unchanged.
        assertEquals("¥188.00", text(open("1731", "2").get(), R.id.tv_price));
    }

    @Test
    public void aWrongPasswordShortCardsAndAnotherUsersCardAreRefused() throws Exception {
        Backend.logIn("13800011706");
        // card 11 is another user's: the saved ids bring back only the user's own card
        UserManager.setCardIdList(Arrays.asList("11", "61"));
        // Both ids are saved, but the single row shows that only the user's own card 61 came back.
        PayOrderAty pay = open("1761", "1").get();
        RecyclerView chosen = pay.findViewById(R.id.recycler_card);
        Backend.await(() -> Backend.rows(chosen) == 1);
        // pay.list holds the loaded cards, and its one card holds 50.00.
        assertEquals("50.00", pay.list.get(0).getCur_value());
        // 50.00 does not cover 120.00: cards alone cannot pay
        assertEquals("还需支付70.00元", text(pay, R.id.tv_card_balance));
        // 120.00 less the card's 50.00 leaves 70.00, so cards alone cannot pay and tv_pay stays
        // unclickable.
        assertFalse(pay.findViewById(R.id.tv_pay).isClickable());

        Backend.click(pay.findViewById(R.id.rl_wx));
        Backend.click(pay.findViewById(R.id.tv_pay));
        keyIn("654321");
        // The wrong password is refused with a popup.
        Backend.await(() -> "支付密码错误".equals(Backend.popupText()));
        // No screen is started after the refusal.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The sum is still ¥120.00, so the refusal took nothing from the order.
        assertEquals("¥120.00", text(open("1761", "1").get(), R.id.tv_price));
    }
}
