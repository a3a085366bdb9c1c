/*
 * Drives a guarded bottom tab through a real login. Selecting tab 3 while logged out starts
 * LoginAty with "type" "3", and the bar stays on 0. The test then fills the phone, the SMS code
 * the server recorded for that phone and the agreement box on that LoginAty. Afterwards the same
 * MainActivity instance must have moved to tab 3 with MineFragment visible. Because nothing
 * rebuilds MainActivity, the switch has to reach the instance that was open before the login.
 */
package altenix.com.yhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.ui.login.LoginAty;
import altenix.com.yhh.ui.message.MessageFragment;
import altenix.com.yhh.ui.mine.MineFragment;
import seiren.server.SeirenServer;

/**
 * After a login begun from a tab, the app shows that tab; 我的's message icon goes to 消息.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabTest {

    @Test
    public void aLoginBegunFromATabEndsOnThatTab() throws Exception {
        SeirenServer server = Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottomNavigationBar);
        // Index 3 goes in the started intent as the string "3", so the login screen can hand the
        // index back when it finishes.
        bar.selectTab(3);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("type"));
        // The bar must not move to the guarded tab until the login has actually finished.
        assertEquals(0, bar.getCurrentSelectedPosition());

        LoginAty login = Robolectric.buildActivity(LoginAty.class, open).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800011309");
        Backend.click(login.findViewById(R.id.tv_cerification_code));
        // The code is read back from the server rather than typed, so the click on the code button
        // has to reach the server before it can be filled in.
        Backend.await(() -> server.smsCode("13800011309") != null);
        ((EditText) login.findViewById(R.id.et_sms)).setText(server.smsCode("13800011309"));
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        Backend.click(login.findViewById(R.id.tv_login));
        Backend.await(login::isFinishing);
        // Both waits are needed: the login screen finishing comes first, and the tab change on
        // MainActivity follows it.
        Backend.await(() -> bar.getCurrentSelectedPosition() == 3);
        assertTrue(MainActivityTest.shown(main, MineFragment.class));

        // 我的's message icon asks for the tab "1": 消息
        Backend.click(main.findViewById(R.id.iv_message));
        Backend.await(() -> bar.getCurrentSelectedPosition() == 1);
        assertTrue(MainActivityTest.shown(main, MessageFragment.class));
    }
}
