/*
 * Takes one traveller through the list screen: added from the toolbar menu, edited from its row,
 * deleted through a confirmation dialog. Each sub-screen is built from the intent the list
 * actually started, so it receives what the list sent. After add and after edit, the list is
 * paused and resumed and then waited on for the new row text. Rows are laid out again before a
 * row's buttons are looked up by position. The counts of three and then two follow from the two
 * travellers the first checks find.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Travellers: the list, adding one from the menu (its empty-field checks), editing, deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class GoOutPersonManagerAtyTest {

    private static void type(AddGoOutPersonAty aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    /**
     * Lays the list out at a fixed 1080 by 1920 so holders exist and match the current data before
     * one is looked up by position.
     */
    private static void relayout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
    }

    @Test
    public void travellersAreAddedEditedAndDeleted() throws Exception {
        Backend.start();
        Backend.logIn("13800011906");
        ActivityController<GoOutPersonManagerAty> controller = Robolectric.buildActivity(GoOutPersonManagerAty.class).setup();
        GoOutPersonManagerAty aty = controller.get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.shows(rows, "周八    13600136000"));
        assertTrue(Backend.shows(rows, "孙七    13800011906"));

        // add from the toolbar menu
        shadowOf(aty).clickMenuItem(R.id.menu_go_out_person);
        AddGoOutPersonAty add = Robolectric.buildActivity(AddGoOutPersonAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        type(add, R.id.et_name, "吴九");
        // Only the name is filled, yet the refusal names the ID number although the phone is empty
        // too. The ID check comes first.
        Backend.click(add.findViewById(R.id.tv_add));
        assertEquals("身份证号码不能为空", Backend.popupText());
        type(add, R.id.et_id_card, "510104200001015678");
        type(add, R.id.et_phone, "13300133000");
        Backend.click(add.findViewById(R.id.tv_add));
        // A successful add is seen as the add screen finishing, not as a popup.
        Backend.await(add::isFinishing);
        controller.pause().resume();
        Backend.await(() -> Backend.shows(rows, "吴九    13300133000"));

        // edit the newest (first) one
        relayout(rows);
        // The new traveller is expected at position 0: the list puts the newest first.
        Backend.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        AddGoOutPersonAty edit = Robolectric.buildActivity(AddGoOutPersonAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        // The edit screen comes up filled from the row, so the ID number typed at creation is back
        // in its field.
        assertEquals("510104200001015678", ((EditText) edit.findViewById(R.id.et_id_card)).getText().toString());
        type(edit, R.id.et_phone, "13300133001");
        Backend.click(edit.findViewById(R.id.tv_add));
        Backend.await(edit::isFinishing);
        controller.pause().resume();
        Backend.await(() -> Backend.shows(rows, "吴九    13300133001"));
        // Still three rows after the edit: the phone changed in place and no traveller was added.
        assertEquals(3, rows.getAdapter().getItemCount());

        // delete it
        relayout(rows);
        Backend.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete dialog is an AlertDialog; its positive button confirms the delete.
        Backend.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.await(() -> !Backend.shows(rows, "吴九    13300133001"));
        assertEquals("删除成功", Backend.popupText());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Deleting a traveller leaves the list screen open.
        assertFalse(aty.isFinishing());
    }
}
