/*
 * Starts the app from its launch intent as a logged-in user and switches to the tab at index 3. It
 * checks the order badges there, then follows two entries into OrderAty: the mall to-ship entry,
 * which lands on a list of two orders, and the rural to-pay entry, which lands on pager tab 2. The
 * single unpaid rural order is cancelled there. The activity controller is kept so that pausing
 * and resuming the main screen afterwards refreshes the badges.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;

/** J0: the order badges of 我的 and the entries that open OrderAty on their tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderAtyTest {

    @Test
    public void badgesCountTheOrdersAndEachEntryOpensItsTab() throws Exception {
        Backend.start();
        Backend.logIn("13800011801");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        // The controller is held because pause and resume are driven through it at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = controller.get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(3);
        Backend.settle();
        View page = main.getWindow().getDecorView();
        // The to-ship badge is awaited first, since the counts arrive after the tab loads.
        Backend.await(() -> "2".equals(text(page, R.id.v_mine_no_seed)));
        assertEquals("1", text(page, R.id.v_mine_no_pay));
        assertEquals("1", text(page, R.id.v_mine_no_received));
        assertEquals("1", text(page, R.id.v_mine_rural_no_pay));
        assertEquals("1", text(page, R.id.v_rural_no_use));
        assertEquals("1", text(page, R.id.v_rural_no_comment));

        Backend.click(page.findViewById(R.id.ll_no_send));
        OrderAty mall = OrderScreens.follow(OrderAty.class, shadowOf(main).getNextStartedActivity());
        RecyclerView toShip = OrderScreens.list(OrderScreens.page(mall.findViewById(R.id.viewPager)).getView());
        // The to-ship tab lists two orders, newer id first.
        Backend.await(() -> MallOrderChildFragmentTest.oids(toShip).equals(List.of("1803", "1802")));

        // 乡村游 待付款 opens the 待付款 tab (index 2), whose order is then cancelled
        Backend.click(page.findViewById(R.id.ll_rural_no_pay));
        OrderAty rural = OrderScreens.follow(OrderAty.class, shadowOf(main).getNextStartedActivity());
        ViewPager pager = rural.findViewById(R.id.viewPager);
        // The rural to-pay entry opens OrderAty with its pager already on index 2.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView unpaid = OrderScreens.list(OrderScreens.page(pager).getView());
        Backend.await(() -> RuralOrderChildFragmentTest.oids(unpaid).equals(List.of("1801")));
        Backend.click(OrderScreens.row(unpaid, 0).findViewById(R.id.tv_left));
        // Cancelling asks for confirmation with this text before the order goes.
        OrderScreens.confirm("确定取消该订单？");
        Backend.await(() -> RuralOrderChildFragmentTest.oids(unpaid).isEmpty());

        // The resume after the pause is what brings the rural to-pay badge back to GONE once its
        // only order is cancelled.
        controller.pause().resume();
        Backend.await(() -> page.findViewById(R.id.v_mine_rural_no_pay).getVisibility() == View.GONE);
    }

    /**
     * Returns the text of the TextView with this id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
