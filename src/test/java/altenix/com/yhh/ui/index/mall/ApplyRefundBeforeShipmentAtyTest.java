/*
 * A Robolectric test walks a refund asked for before shipment, from a paid order's details. It
 * waits for the "待发货" status, taps the left button and builds the refund screen from the intent
 * that tap records. Submitting without a reason is refused and the screen stays open; a reason
 * from the wheel plus a note submits and closes it. Reopening the same order then shows "退款中" with
 * both action buttons hidden.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.mine.MallOrderDetailsAty;

/** J5: a refund asked for before shipment, from the order's details (退款). */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundBeforeShipmentAtyTest {

    @Test
    public void aRefundWithoutReasonIsRefusedAndOneWithAReasonMovesTheOrderToRefunding() throws Exception {
        Backend.start();
        // The order belongs to this user, so the user must be logged in before the details load.
        Backend.logIn("13800011804");
        // The same intent is reused at the end to reopen this order after the refund.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MallOrderDetailsAty.class).putExtra("oid", "1845");
        MallOrderDetailsAty details = Robolectric.buildActivity(MallOrderDetailsAty.class, open).setup().get();
        // The status text is awaited before tapping, because which action tv_left performs depends
        // on the loaded status.
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "待发货"));
        Backend.click(details.findViewById(R.id.tv_left));
        Intent refund = shadowOf(details).getNextStartedActivity();
        // Built from the recorded intent, so the refund screen gets exactly the extras the details
        // page passed.
        ApplyRefundBeforeShipmentAty screen = Robolectric.buildActivity(ApplyRefundBeforeShipmentAty.class, refund).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> Backend.shows(root, "渝乡优品旗舰店"));
        RecyclerView goods = screen.findViewById(R.id.recycler_view);
        // The order has two goods lines, both listed.
        assertEquals(2, goods.getAdapter().getItemCount());

        Backend.click(screen.findViewById(R.id.tv_submit_apply));
        Backend.await(() -> "请选择退款原因".equals(Backend.popupText()));
        // The refused submission leaves the screen open.
        assertFalse(screen.isFinishing());

        Backend.click(screen.findViewById(R.id.tv_refund_reason));
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling takes the wheel's current row, which sets the reason label
        // asserted next.
        Backend.click(wheel.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("不想要了", ((TextView) screen.findViewById(R.id.tv_refund_reason)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_content)).setText("买重了");
        Backend.click(screen.findViewById(R.id.tv_submit_apply));
        // The screen finishes only after a successful submission, so waiting for that confirms the
        // server accepted it.
        Backend.await(screen::isFinishing);

        MallOrderDetailsAty again = Robolectric.buildActivity(MallOrderDetailsAty.class, open).setup().get();
        Backend.await(() -> Backend.shows(again.getWindow().getDecorView(), "退款中"));
        // isShown is false if the view or any parent is not visible; once the order is refunding,
        // neither action is offered.
        assertFalse(again.findViewById(R.id.tv_left).isShown());
        assertFalse(again.findViewById(R.id.tv_right).isShown());
    }
}
