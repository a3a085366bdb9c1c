/*
 * Starts MainActivity from the launcher intent and checks what the first screen does unprompted.
 * It checks the update dialog built from the server's version answer, the home tab's category tabs
 * and the login guard on the other bottom tabs. After Backend.logIn the controller is paused and
 * resumed so onResume runs again with a user logged in, and the cart badge becoming visible is the
 * sign that this happened. shown is package-visible so MainActivityTabTest can ask the same
 * question about which fragment is on screen.
 */
package altenix.com.yhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import altenix.com.yhh.ui.login.LoginAty;
import altenix.com.yhh.ui.shopping.ShoppingFragment;

/**
 * The start: the launcher opens MainActivity on the home tab, which loads the home page; the
 * update check finds the newer version; tabs other than home need a login; the cart badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeChecksForUpdateAndGuardsTheOtherTabs() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("altenix.com.yhh");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();

        // The dialog appears only once the version request has answered, so the test waits instead
        // of asserting straight away.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本v2", shadowOf(update).getTitle().toString());

        TabLayout kinds = main.findViewById(R.id.tab_layout);
        // The two tabs come from the seeded categories, and the first one must read 农家乐.
        Backend.await(() -> kinds.getTabCount() == 2);
        assertEquals("农家乐", kinds.getTabAt(0).getText().toString());

        BottomNavigationBar bar = main.findViewById(R.id.bottomNavigationBar);
        bar.selectTab(1);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("type"));
        // Selecting tab 1 while logged out starts LoginAty with "type" "1" and leaves the bar on
        // the home tab.
        assertEquals(0, bar.getCurrentSelectedPosition());

        Backend.logIn("13800138000");
        // Logging in through Backend changes nothing on an activity that is already open; the
        // pause and resume make onResume see the user.
        controller.pause().resume();
        Backend.await(() -> !main.badgeItem.isHidden());
        bar.selectTab(2);
        // Settle before asserting, so the fragment transaction started by selectTab has run.
        Backend.settle();
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertTrue(shown(main, ShoppingFragment.class));
        // Only the selected tab's fragment may be visible, so home must now be hidden.
        assertFalse(shown(main, altenix.com.yhh.ui.index.IndexFragment.class));
    }

    @Test
    public void aMandatoryUpdateOffersNoCancel() throws Exception {
        // the seeded update is a must (is_must "1")
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("altenix.com.yhh");
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // A mandatory update is not cancelable, and its negative button is GONE rather than merely
        // disabled.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    /**
     * Looks through the activity's added fragments for the first one of the given type and reports
     * its visibility. A type that was never added also returns false, so "absent" and "hidden"
     * give the same answer.
     */
    static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // It returns at the first match, so a second instance of the same type is never
                // checked.
                return f.isVisible();
            }
        }
        return false;
    }
}
