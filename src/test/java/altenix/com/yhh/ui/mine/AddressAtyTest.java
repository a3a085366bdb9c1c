/*
 * Opens the address screen directly with the type extra "2" and checks the list order and what
 * deleting the default entry does. Waits are placed on the row count, since rows appear only after
 * a reply. After the delete, the list is measured and laid out again before holders are read.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * The address list as 我的 opens it (list mode): the default first, deleting the default moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAtyTest {

    @Test
    public void listShowsTheDefaultFirstAndDeletingItMovesTheDefault() throws Exception {
        Backend.start();
        Backend.logIn("13800011905");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAty.class).putExtra("type", "2");
        AddressAty aty = Robolectric.buildActivity(AddressAty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(list) == 2);
        assertEquals(View.GONE, aty.findViewById(R.id.tv_comfirm).getVisibility());
        // Position 0 is checked as the default: it shows the name line and a visible default tag,
        // while row 1's tag is not shown.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Backend.shows(first, "王五    13800011905"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_default).isShown());

        Backend.click(first.findViewById(R.id.iv_delete));
        // Deleting takes two taps: the row's delete icon opens a dialog, and that dialog's own
        // delete view confirms.
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        Backend.await(() -> Backend.rows(list) == 1);
        assertEquals("删除成功", Backend.popupText());
        // A measure and layout at 1080 by 1920 makes the RecyclerView bind holders for the
        // shortened data. Without it, findViewHolderForAdapterPosition can return a stale holder
        // or null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View left = list.findViewHolderForAdapterPosition(0).itemView;
        // The one address left now carries the default tag, so deleting the default passed it to
        // the other entry.
        assertTrue(Backend.shows(left, "赵六    13700137000"));
        assertEquals(View.VISIBLE, left.findViewById(R.id.tv_default).getVisibility());
    }
}
