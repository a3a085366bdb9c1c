/*
 * Checks SettingAty against the test backend in three separate tests. The QQ test binds QQ for one
 * user and tears that screen down. It then shows the same identity refused for a second user, and
 * a QQ login on LoginAty logging the first user back in. The other two tests check the version
 * offered by the update check, and that logging out clears the token on the device while the
 * server still maps the old token to its user.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.login.LoginAty;
import altenix.com.yhh.utils.UserManager;
import seiren.server.SeirenServer;

/**
 * Settings: the phone and bound marks, binding QQ to the logged-in user (and logging in with it
 * later), the update check, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAtyTest {

    /**
     * Returns the text of a TextView on the settings screen.
     */
    private static String text(SettingAty aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void bindingQqAttachesItToTheUserAndLogsInLater() throws Exception {
        Backend.start();
        Backend.logIn("13800011904");
        // The controller is kept so this screen can be taken through its lifecycle before the
        // second user's screen is built.
        ActivityController<SettingAty> first = Robolectric.buildActivity(SettingAty.class).setup();
        SettingAty aty = first.get();
        // The phone number loads after the screen opens, so it is awaited before the bound marks
        // are read.
        Backend.await(() -> text(aty, R.id.tv_phone).equals("13800011904"));
        assertEquals("未绑定,去绑定", text(aty, R.id.tv_qq));
        assertEquals("未绑定,去绑定", text(aty, R.id.tv_wx));

        Backend.click(aty.findViewById(R.id.tv_qq));
        Backend.await(() -> text(aty, R.id.tv_qq).equals("已绑定"));
        assertEquals("绑定成功", Backend.popupText());
        // The tv_wb row stays unbound, so only the tapped row changed.
        assertEquals("未绑定,去绑定", text(aty, R.id.tv_wb));

        // The first screen is paused, stopped and destroyed before another user logs in, so only
        // one SettingAty is live afterwards.
        first.pause().stop().destroy();

        // the same QQ identity can't be bound to another user
        Backend.logIn("13800011914");
        SettingAty other = Robolectric.buildActivity(SettingAty.class).setup().get();
        Backend.await(() -> text(other, R.id.tv_phone).equals("13800011914"));
        Backend.click(other.findViewById(R.id.tv_qq));
        Backend.await(() -> "该账号已绑定其他用户".equals(Backend.popupText()));
        assertEquals("未绑定,去绑定", text(other, R.id.tv_qq));

        // a QQ login now logs the first user in at once
        UserManager.setToken("");
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        Backend.click(login.findViewById(R.id.tv_qq));
        Backend.await(login::isFinishing);
        // Backend.start returns the server here, so that its userOf can map the token that
        // LoginAty stored back to a phone.
        assertEquals("13800011904", Backend.start().userOf(UserManager.getToken()));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        Backend.start();
        Backend.logIn("13800011924");
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        // The update row's label is awaited before the tap, so the check has an answer when the
        // row is tapped.
        Backend.await(() -> text(aty, R.id.tv_update).equals("v2"));
        Backend.click(aty.findViewById(R.id.ll_update));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog's title names the version that the update row showed.
        assertEquals("发现新版本v2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void logOutClearsTheLoginOnlyInTheApp() throws Exception {
        SeirenServer server = Backend.start();
        Backend.logIn("13800011934");
        // The token is kept so the server can be asked about it after the logout.
        String token = UserManager.getToken();
        SettingAty aty = Robolectric.buildActivity(SettingAty.class).setup().get();
        Backend.click(aty.findViewById(R.id.tv_exit));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The assertions follow the positive tap with no wait, so the logout and the finish happen
        // during the click.
        Backend.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(UserManager.isLogin());
        assertEquals("", UserManager.getToken());
        assertTrue(aty.isFinishing());
        // the server is never told: the old token still names the user
        assertEquals("13800011934", server.userOf(token));
    }
}
