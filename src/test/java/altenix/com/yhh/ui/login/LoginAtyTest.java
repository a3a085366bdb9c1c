/*
 * Walks the login screens through the server started in setUp, which also issues SMS codes and
 * maps tokens back to phone numbers. requestCode clicks the code button, waits until the server
 * holds a code for that number and types it in, so no test has to guess a code. The tests cover a
 * number-and-code login and the order of refusals for missing fields, an unticked agreement and a
 * wrong code. They also cover a third-party login that first binds a phone in LoginUnionAty and
 * later logs in directly.
 */
package altenix.com.yhh.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.utils.UserManager;
import seiren.server.SeirenServer;

/**
 * Logging in from LoginAty and LoginUnionAty against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {
    /**
     * Kept from setUp so a test can read the code sent to a number and the phone behind a token.
     */
    private SeirenServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /**
     * Sets the text of an EditText on the given screen, found by id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then its answers are handled (the click listeners take one click a turn). */
    private static void click(Activity activity, int id) {
        Backend.click(activity.findViewById(id));
    }

    /** Asks for a code with the number typed in, and types the code the server made. */
    private String requestCode(Activity activity, int codeField, String mobile) throws Exception {
        type(activity, R.id.et_phone, mobile);
        click(activity, R.id.tv_cerification_code);
        // The code is read from the server only once it exists for this number, so the field is
        // never filled with null.
        Backend.await(() -> server.smsCode(mobile) != null);
        String code = server.smsCode(mobile);
        type(activity, codeField, code);
        return code;
    }

    @Test
    public void numberAndCodeLogIn() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        requestCode(login, R.id.et_sms, "13800000001");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.tv_login);
        Backend.await(login::isFinishing);
        assertTrue(UserManager.isLogin());
        // The token saved on the device must belong to the number that logged in.
        assertEquals("13800000001", server.userOf(UserManager.getToken()));
    }

    @Test
    public void missingFieldsUntickedAgreementAndWrongCodeAreRefused() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // Refusals come in a fixed order, phone, then code, then agreement, each only after the
        // fields before it are filled; the 000000 typed here was never requested.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_sms, "000000");
        click(login, R.id.tv_login);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());

        String code = requestCode(login, R.id.et_sms, "13800000002");
        // Always types a code different from the real one: 222222 when the server sent 111111,
        // otherwise 111111.
        type(login, R.id.et_sms, code.equals("111111") ? "222222" : "111111");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login, R.id.tv_login);
        PopupWindow[] popup = new PopupWindow[1];
        Backend.await(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // A wrong code is reported in a popup rather than a toast, and the user stays logged out
        // on the same screen.
        assertEquals("验证码错误", ((TextView) popup[0].getContentView().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(UserManager.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginBindsThePhoneThenLogsIn() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.tv_wechat);
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(LoginUnionAty.class.getName(), next[0].getComponent().getClassName());
        // login_type "1" is the value the tv_wechat button passes on to the binding screen.
        assertEquals("1", next[0].getStringExtra("login_type"));

        LoginUnionAty bind = Robolectric.buildActivity(LoginUnionAty.class, next[0]).setup().get();
        requestCode(bind, R.id.et_code, "13800000003");
        click(bind, R.id.tv_login);
        Backend.await(bind::isFinishing);
        assertEquals("13800000003", server.userOf(UserManager.getToken()));

        // the identity is bound now: the next third-party login logs in at once
        UserManager.setToken("");
        LoginAty again = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(again, R.id.tv_wechat);
        Backend.await(again::isFinishing);
        assertEquals("13800000003", server.userOf(UserManager.getToken()));
    }
}
