/*
 * Drives booking through StayOrderAty along two entry paths and checks what reaches the server and
 * the next screen. The cart path opens the screen with a cart id, sets a personal invoice and
 * submits. It then checks the pay intent, a freshly built cart screen and the stock on the goods
 * page. A direct goods order checks that switching the invoice back to personal sends the company
 * fields empty. The stay path picks dates on the goods page and opens the booking from the intent
 * that page starts. It then walks through each required-field toast, the room count, the traveller
 * picker and a sold-out night before a successful submit.
 */
package altenix.com.yhh.ui.index.rural.stay;

import static altenix.com.yhh.ui.index.rural.RuralViews.dialog;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static altenix.com.yhh.ui.index.rural.RuralViews.tapDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import altenix.com.inory.net.RestClient;
import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.bean.PayParam;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.shopping.ShoppingCartAty;

/**
 * Booking. From the cart: the line's sum, an invoice, the order submitted unpaid, the
 * pay parameters handed to PayOrderAty, the cart line gone and the stock taken. From 立即预订 on a
 * stay: the required fields the screen checks, the price of the chosen nights and rooms, the
 * user's travellers, and a sold-out night refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StayOrderAtyTest {

    /**
     * Reads the total shown on the order screen, ¥ sign included, so it can be compared with
     * formatted expectations.
     */
    private static String count(StayOrderAty aty) {
        return ((TextView) aty.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void cartLineBecomesAnUnpaidOrderAndLeavesTheCart() throws Exception {
        Backend.start();
        Backend.logIn("13800011606");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayOrderAty.class)
                .putExtra("cart_id_str", "16061,").putExtra("type", "2");
        StayOrderAty aty = Robolectric.buildActivity(StayOrderAty.class, intent).setup().get();
        // The total is awaited first, so the order data has been loaded before the invoice dialog
        // is opened.
        Backend.await(() -> "¥376.00".equals(count(aty)));
        layout(aty);
        Backend.click(aty.findViewById(R.id.tv_invoice_desc));
        dialog().findViewById(R.id.rb_attr_left).performClick();
        ((EditText) dialog().findViewById(R.id.et_name)).setText("王乡游");
        Backend.click(dialog().findViewById(R.id.tv_confrim));

        Backend.click(aty.findViewById(R.id.tv_submit));
        // peek leaves the started intent in place, so getNextStartedActivity on the next line can
        // take it.
        Backend.await(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent pay = shadowOf(aty).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        PayParam param = (PayParam) pay.getSerializableExtra("info");
        assertEquals("4", param.getStatus());
        // The pay amount carries no currency sign, unlike the ¥376.00 shown on the screen.
        assertEquals("376.00", param.getPay_money());
        assertEquals("2", pay.getStringExtra("type"));

        Intent cart = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartAty.class).putExtra("type", "2");
        ShoppingCartAty carts = Robolectric.buildActivity(ShoppingCartAty.class, cart).setup().get();
        View root = carts.getWindow().getDecorView();
        Backend.await(() -> {
            layout(carts);
            // Either text ends the wait, so it finishes whether the cart emptied or the line is
            // still listed; the assertion below then decides which happened.
            return find(root, "暂无数据") != null || find(root, "城口老腊肉") != null;
        });
        assertEquals(null, find(root, "城口老腊肉"));

        Intent goods = new Intent(RuntimeEnvironment.getApplication(), StayGoodsDetailsAty.class).putExtra("gid", "6");
        StayGoodsDetailsAty bacon = Robolectric.buildActivity(StayGoodsDetailsAty.class, goods).setup().get();
        Backend.await(() -> "城口老腊肉".contentEquals(((TextView) bacon.findViewById(R.id.tv_name)).getText()));
        Backend.click(bacon.findViewById(R.id.tv_rob));
        View sheet = dialog().getWindow().getDecorView();
        layout(sheet);
        // Selecting this spec row makes the sheet show that spec's stock, which is compared after
        // the order has gone through.
        Backend.click(row(find(sheet, "1000g 礼盒")));
        assertEquals("库存：6", ((TextView) dialog().findViewById(R.id.tv_stock)).getText().toString());
    }

    @Test
    public void invoiceSwitchedBackToPersonalIsSentWithoutTheCompanyFields() throws Exception {
        Backend.start();
        Backend.logIn("13800011608");
        // Ordering goods directly: the date fields are passed empty, and one unit of spec 3 prices
        // at the ¥98.00 awaited below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayOrderAty.class).putExtra("type", "1")
                .putExtra("gid", "6").putExtra("spec_id", "3").putExtra("num", "1")
                .putExtra("in_time", "").putExtra("out_time", "").putExtra("booking_date", "");
        StayOrderAty aty = Robolectric.buildActivity(StayOrderAty.class, intent).setup().get();
        Backend.await(() -> "¥98.00".equals(count(aty)));
        layout(aty);
        Backend.click(aty.findViewById(R.id.tv_invoice_desc));
        // The right-hand options are chosen and every company field is filled, so switching back
        // to rb_attr_left below must discard values that were really entered.
        dialog().findViewById(R.id.rb_attr_right).performClick();
        dialog().findViewById(R.id.rb_type_right).performClick();
        int[] fields = {R.id.et_num, R.id.et_address, R.id.et_phone, R.id.et_bank, R.id.et_account};
        for (int field : fields) {
            ((EditText) dialog().findViewById(field)).setText("9150");
        }
        dialog().findViewById(R.id.rb_attr_left).performClick();
        ((EditText) dialog().findViewById(R.id.et_name)).setText("王乡游");
        Backend.click(dialog().findViewById(R.id.tv_confrim));
        Backend.click(aty.findViewById(R.id.tv_submit));
        Backend.await(() -> shadowOf(aty).peekNextStartedActivity() != null);

        // A one-element array lets the success lambda hand the response out, since a lambda may
        // only capture effectively final locals.
        String[] orders = new String[1];
        RestClient.Builder().context(aty).url("home/country/orderList").success(s -> orders[0] = s).build().post();
        Backend.await(() -> orders[0] != null);
        // Reads invoice_info from the first order in the list the server returns for the logged-in
        // user.
        JSONObject invoice = JSON.parseObject(orders[0]).getJSONArray("data").getJSONObject(0).getJSONObject("invoice_info");
        assertEquals("王乡游", invoice.getString("invoice_title"));
        assertEquals("1", invoice.getString("invoice_attr"));
        for (String company : new String[]{"taxpayer_idnum", "bank_name", "bank_account", "regist_address", "regist_number", "invoice_type"}) {
            // The field name is the assertion message, so a failure names the company field that
            // kept a value.
            assertEquals(company, "", invoice.getString(company));
        }
    }

    @Test
    public void stayBookingChecksItsFieldsPricesTheNightsAndRefusesASoldOutNight() throws Exception {
        Backend.start();
        Backend.logIn("13800011601");
        LocalDate in = LocalDate.now().plusDays(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayGoodsDetailsAty.class).putExtra("gid", "1");
        StayGoodsDetailsAty stay = Robolectric.buildActivity(StayGoodsDetailsAty.class, intent).setup().get();
        Backend.await(() -> "湖畔农家小院".contentEquals(((TextView) stay.findViewById(R.id.tv_name)).getText()));
        Backend.click(stay.findViewById(R.id.cl_time));
        // Tapping in and in+2 books two nights, in and in+1; the checkout day is not charged,
        // which the price sum below matches.
        tapDays(in, in.plusDays(2));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        Backend.click(stay.findViewById(R.id.tv_rob));
        Backend.await(() -> shadowOf(stay).peekNextStartedActivity() != null);
        Intent booking = shadowOf(stay).getNextStartedActivity();
        assertEquals("1", booking.getStringExtra("type"));

        StayOrderAty aty = Robolectric.buildActivity(StayOrderAty.class, booking).setup().get();
        // Example: if in is a Thursday, nights = 298 + 358 = 656, and the screen must show
        // ¥656.00.
        double nights = price(in) + price(in.plusDays(1));
        Backend.await(() -> String.format("¥%.2f", nights).equals(count(aty)));
        layout(aty);
        Backend.click(aty.findViewById(R.id.tv_submit));
        // Submit checks the arrival time first and the traveller count next; each toast appears
        // only once the fields before it pass.
        assertEquals("请填写到店时间", ShadowToast.getTextOfLatestToast());

        Backend.click(aty.findViewById(R.id.ll_arrival_time));
        PopupWindow time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirms the time popup without turning its wheels, accepting whatever time it opened
        // on.
        Backend.click(time.getContentView().findViewById(R.id.tv_confirm));
        Backend.click(aty.findViewById(R.id.tv_submit));
        assertEquals("请填写出行人数", ShadowToast.getTextOfLatestToast());
        EditText people = aty.findViewById(R.id.et_arrivaler_num);
        people.requestFocus();
        people.setText("2");

        // The + inside number_btn raises the room count to two, so the total doubles: in the
        // Thursday example 656 becomes 1312.
        Backend.click(find(aty.findViewById(R.id.number_btn), "+"));
        Backend.await(() -> String.format("¥%.2f", 2 * nights).equals(count(aty)));

        Backend.click(aty.findViewById(R.id.tv_update));
        View travellers = dialog().getWindow().getDecorView();
        Backend.await(() -> {
            layout(travellers);
            return find(travellers, "王乡游") != null;
        });
        // Choosing this traveller must put their stored ID number on the order form, which is
        // checked after layout.
        Backend.click(row(find(travellers, "王乡游")));
        Backend.click(dialog().findViewById(R.id.tv_confirm));
        layout(aty);
        assertNotNull(find(aty.getWindow().getDecorView(), "500118199001011234"));

        LocalDate today = LocalDate.now();
        Backend.click(aty.findViewById(R.id.cl_time_option));
        // today+8 to today+10 covers the nights today+8 and today+9, and the expected message
        // names today+9. It is awaited after choosing the dates and again after submitting, so the
        // refusal holds on both.
        tapDays(today.plusDays(8), today.plusDays(10));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        String soldOut = today.plusDays(9) + " 房间已订完，请重新选择";
        Backend.await(() -> soldOut.equals(Backend.popupText()));
        Backend.click(aty.findViewById(R.id.tv_submit));
        Backend.await(() -> soldOut.equals(Backend.popupText()));

        Backend.click(aty.findViewById(R.id.cl_time_option));
        // Going back to the first range must clear the refusal and let the order through, priced
        // for two rooms.
        tapDays(in, in.plusDays(2));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        Backend.click(aty.findViewById(R.id.tv_submit));
        Backend.await(() -> shadowOf(aty).peekNextStartedActivity() != null);
        PayParam param = (PayParam) shadowOf(aty).getNextStartedActivity().getSerializableExtra("info");
        // The pay parameter is formatted with "%.2f" and no ¥ sign: 1312.00 in the Thursday
        // example.
        assertEquals(String.format("%.2f", 2 * nights), param.getPay_money());
    }

    /** 湖畔农家小院's price for a night: 358.00 on Friday and Saturday, else 298.00. */
    private static double price(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.SATURDAY ? 358 : 298;
    }
}
