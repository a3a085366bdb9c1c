package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;

/**
 * The 我的 tab: the centre summary from the user's state, and the daily sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** MainActivity as the launcher opens it, switched to 我的 once the user is logged in. */
    private static MainActivity mineTab(String mobile) throws Exception {
        Backend.start();
        Backend.logIn(mobile);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(3);
        Backend.settle();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsProfilePointsCountsAndOrderBadges() throws Exception {
        MainActivity main = mineTab("13800011901");
        Backend.await(() -> text(main.getWindow().getDecorView(), R.id.tv_name).equals("我的页用户"));
        View page = main.getWindow().getDecorView();
        assertEquals("120", text(page, R.id.tv_score_num));
        assertEquals("0", text(page, R.id.tv_collection));
        // mall orders: two unpaid (a deleted one left out), one each to ship, to receive, to comment, refunding, completed
        assertEquals("2", text(page, R.id.v_mine_no_pay));
        assertEquals("1", text(page, R.id.v_mine_no_seed));
        assertEquals("1", text(page, R.id.v_mine_no_received));
        assertEquals("1", text(page, R.id.v_mine_no_comment));
        assertEquals("1", text(page, R.id.v_mine_mall_refund));
        assertTrue(page.findViewById(R.id.v_mine_finish).isShown()); // one completed, shown as sent
        assertEquals("1", text(page, R.id.v_mine_finish));
        assertEquals(View.GONE, page.findViewById(R.id.v_mine_retrue).getVisibility());
        // rural orders: one unpaid, two to use, one to comment, one refund under way
        assertEquals("1", text(page, R.id.v_mine_rural_no_pay));
        assertEquals("2", text(page, R.id.v_rural_no_use));
        assertEquals("1", text(page, R.id.v_rural_no_comment));
        assertEquals("1", text(page, R.id.v_mine_rural_return));
    }

    @Test
    public void signInOnceADayAddsPointsToTheLedger() throws Exception {
        MainActivity main = mineTab("13800011910");
        View page = main.getWindow().getDecorView();
        Backend.await(() -> text(page, R.id.tv_score_num).equals("0"));
        Backend.click(page.findViewById(R.id.tv_sign));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_score) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("当前积分\n10", text(dialog, R.id.tv_score));
        assertEquals("+10积分", text(dialog, R.id.tv_add_score));
        assertEquals("10", text(page, R.id.tv_score_num));
        Backend.click(dialog.findViewById(R.id.tv_comfirm));

        // a second sign-in the same day is refused
        Backend.click(page.findViewById(R.id.tv_sign));
        Backend.await(() -> "今天已经签到过了".equals(Backend.popupText()));

        // the ledger has the sign-in, and the total
        Backend.click(page.findViewById(R.id.ll_score));
        Intent next = shadowOf(main).getNextStartedActivity();
        MyScoreAty score = Robolectric.buildActivity(MyScoreAty.class, next).setup().get();
        Backend.await(() -> Backend.shows(score.getWindow().getDecorView(), "每日签到"));
        assertTrue(Backend.shows(score.getWindow().getDecorView(), "+10"));
    }
}
