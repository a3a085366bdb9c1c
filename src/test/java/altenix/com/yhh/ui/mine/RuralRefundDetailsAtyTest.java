/*
 * Opens the refund progress of order 1846 for a logged-in user and, once the amount has loaded,
 * checks the refund way, the reason with its note, and the two steps of the progress list, the
 * second being 商家审核.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/** J17: the progress of a rural refund (退款详情). */
@RunWith(RobolectricTestRunner.class)
public class RuralRefundDetailsAtyTest {

    @Test
    public void showsTheSumTheWayAndTheStepsSoFar() throws Exception {
        Backend.start();
        Backend.logIn("13800011810");
        RuralRefundDetailsAty screen = OrderScreens.open(RuralRefundDetailsAty.class, "oid", "1846");
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "退款金额：596.00元"));
        assertTrue(Backend.shows(root, "退款方式：原路退回"));
        assertTrue(Backend.shows(root, "退款原因行程有变：家里临时有事"));
        // The list is laid out so that row 1 has a view to check.
        RecyclerView steps = OrderScreens.list(screen.findViewById(R.id.recycler_view));
        assertEquals(2, steps.getAdapter().getItemCount());
        assertTrue(Backend.shows(OrderScreens.row(steps, 1), "商家审核"));
    }
}
