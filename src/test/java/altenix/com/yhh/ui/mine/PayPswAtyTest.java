/*
 * Sets a pay password through the SMS code flow as the pay screen starts it, then pays with that
 * password. A logged-in user with one card id opens PayOrderAty, taps pay and accepts the dialog's
 * offer, and PayPswAty is built from the intent that started. A wrong code is sent first and
 * refused; then the real code, read from the test server, saves the password. The result is handed
 * back to the pay screen before the second pay tap, which now asks for the password on the keypad.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.PayOrderAty;
import altenix.com.yhh.ui.index.rural.PayOrderAtyTest;
import altenix.com.yhh.utils.UserManager;
import seiren.server.SeirenServer;

/**
 * 支付密码 (PayPswAty) as the pay screen opens it for a user without a pay password: the code
 * goes to the account's phone, a wrong code is refused, the right one sets the password, and the
 * card payment then asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPswAtyTest {

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aPasswordSetWithTheSmsCodeIsAskedAtTheNextPayment() throws Exception {
        SeirenServer server = Backend.start();
        String phone = "13800011704";
        Backend.logIn(phone);
        UserManager.setCardIdList(Collections.singletonList("41"));
        PayOrderAty pay = PayOrderAtyTest.open("1741", "1").get();
        // The pay button is tapped only once it has become clickable.
        Backend.await(() -> pay.findViewById(R.id.tv_pay).isClickable());
        Backend.click(pay.findViewById(R.id.tv_pay));
        Dialog offer = ShadowDialog.getLatestDialog();
        Backend.click(offer.findViewById(R.id.tv_yes));
        Intent setting = PayScreens.next(pay);
        PayPswAty psw = Robolectric.buildActivity(PayPswAty.class, setting).setup().get();
        TextView shownPhone = psw.findViewById(R.id.tv_phone);
        Backend.await(() -> phone.contentEquals(shownPhone.getText()));

        Backend.click(psw.findViewById(R.id.tv_cerification_code));
        Backend.await(() -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // The wrong code is chosen against the real one: if the server sent 111111 the test types
        // 222222, and otherwise 111111, so it can never match by chance.
        type(psw, R.id.et_sms, code.equals("111111") ? "222222" : "111111");
        type(psw, R.id.et_psw, "246810");
        type(psw, R.id.et_psw_again, "246810");
        Backend.click(psw.findViewById(R.id.tv_save));
        Backend.await(() -> "验证码错误".equals(Backend.popupText()));

        type(psw, R.id.et_sms, code);
        Backend.click(psw.findViewById(R.id.tv_save));
        Backend.await(() -> shadowOf(psw).getResultCode() == Activity.RESULT_OK);
        // Robolectric does not hand the result back on its own. receiveResult gives the pay screen
        // RESULT_OK for the setting intent, as if PayPswAty had returned it.
        shadowOf(pay).receiveResult(setting, Activity.RESULT_OK, null);

        // the keypad now, and the new password pays
        Backend.click(pay.findViewById(R.id.tv_pay));
        // keyIn types the new password on the keypad that the second tap shows. The payment
        // succeeds only if the password matches the one just saved.
        PayOrderAtyTest.keyIn("246810");
        PaySuccessAty done = Robolectric.buildActivity(PaySuccessAty.class, PayScreens.next(pay)).setup().get();
        assertEquals("¥88.00", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());
    }
}
