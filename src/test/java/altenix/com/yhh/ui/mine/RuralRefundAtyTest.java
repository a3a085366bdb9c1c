/*
 * Applies for a refund of order 1845 from its details screen and follows it through. The refund
 * screen is built from the intent 申请退款 started. The second of four reasons is picked and a note
 * typed, and the screen finishes after its success popup. A fresh details screen then shows the
 * review status and no usable codes, and the same button opens the progress, which shows the
 * reason joined with the note. The first intent is reused at the end to build the refund screen
 * again, and the server now refuses it.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/** J16: a refund of a paid, unused rural order, from 申请退款 in its details. */
@RunWith(RobolectricTestRunner.class)
public class RuralRefundAtyTest {

    @Test
    public void aRefundIsAppliedForOnceWithTheChosenReason() throws Exception {
        Backend.start();
        Backend.logIn("13800011810");
        RuralOrderDetailsAty details = OrderScreens.open(RuralOrderDetailsAty.class, "oid", "1845");
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "申请退款"));
        Backend.click(details.findViewById(R.id.tv_right));
        // The intent is kept for the second attempt at the end.
        Intent apply = shadowOf(details).getNextStartedActivity();
        RuralRefundAty screen = OrderScreens.follow(RuralRefundAty.class, apply);
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "现金：456.00元"));
        assertTrue(Backend.shows(root, "原路退回"));
        RecyclerView reasons = OrderScreens.list(screen.findViewById(R.id.recycler_option));
        assertEquals(4, reasons.getAdapter().getItemCount());
        // Row 1 is the chosen reason; the progress screen later shows its label 预订信息填错 before the
        // typed note.
        Backend.click(OrderScreens.row(reasons, 1));
        ((EditText) screen.findViewById(R.id.et_quesion)).setText("日期选错了");
        Backend.click(screen.findViewById(R.id.tv_refund));
        OrderScreens.acknowledge("退款申请已提交");
        Backend.await(screen::isFinishing);

        RuralOrderDetailsAty after = OrderScreens.open(RuralOrderDetailsAty.class, "oid", "1845");
        Backend.await(() -> Backend.shows(after.getWindow().getDecorView(), "退款审核中"));
        assertTrue(Backend.shows(after.getWindow().getDecorView(), "退款详情"));
        // After the application, none of the order's codes are usable.
        assertTrue(Backend.shows(after.getWindow().getDecorView(), "(0张可用）"));
        Backend.click(after.findViewById(R.id.tv_right));
        RuralRefundDetailsAty progress = OrderScreens.follow(RuralRefundDetailsAty.class, shadowOf(after).getNextStartedActivity());
        Backend.await(() -> Backend.shows(progress.getWindow().getDecorView(), "退款原因预订信息填错：日期选错了"));
        assertTrue(Backend.shows(progress.getWindow().getDecorView(), "提交申请"));

        // a second refund of the same order is refused
        RuralRefundAty again = OrderScreens.follow(RuralRefundAty.class, apply);
        Backend.await(() -> "该订单不支持退款".equals(Backend.popupText()));
        // A refused application leaves the screen open.
        assertTrue(!again.isFinishing());
    }
}
