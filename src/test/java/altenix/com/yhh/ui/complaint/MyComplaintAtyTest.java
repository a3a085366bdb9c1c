/*
 * Checks MyComplaintAty's two ViewPager tabs, each a MyComplaintFragment whose "type" argument is
 * "1" for mall and "2" for rural. The list helper finds a tab's RecyclerView and lays it out very
 * tall so every loaded row is bound. Binding the last row asks for the next page, which is how the
 * eleventh seeded complaint shows up after the first ten. The second test cancels a pending
 * complaint through its confirmation dialog. It then waits for the row to read 已撤销 with its cancel
 * button gone.
 */
package altenix.com.yhh.ui.complaint;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * My complaints: the mall and rural tabs list the user's complaints ten a page; a pending one
 * can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyComplaintAtyTest {

    /** The list of the tab for the type, all rows bound (which asks for the next page). */
    private static RecyclerView list(MyComplaintAty aty, String type) {
        // Fragments whose view is not created yet are skipped. A null result means the tab is not
        // ready, and callers retry it inside Backend.await.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyComplaintFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                // At 40000 pixels tall there is room for every loaded row, so all rows are created
                // and bound, including the last one that triggers the next page.
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 40000);
                return rows;
            }
        }
        return null;
    }

    /**
     * Rows are read by child index, which matches adapter position only while the list is
     * unscrolled, as it is after the layout at top 0.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsTheUsersComplaintsOfItsAreaPageByPage() throws Exception {
        Backend.start();
        Backend.logIn("13800011303");
        MyComplaintAty aty = Robolectric.buildActivity(MyComplaintAty.class).setup().get();
        // ten on the first page, the eleventh when the last row shows
        Backend.await(() -> list(aty, "1") != null && Backend.rows(list(aty, "1")) == 11);
        RecyclerView mall = list(aty, "1");
        assertEquals("投诉板块：商城投诉", text(mall, 0, R.id.tv_complaint_type));
        assertEquals("投诉时间：2026-12-18 09:00:00", text(mall, 0, R.id.tv_complaint_time));
        // Row 10 carries an earlier time than row 0, so the list runs newest first across the page
        // boundary.
        assertEquals("投诉时间：2026-12-08 09:00:00", text(mall, 10, R.id.tv_complaint_time));

        ((ViewPager) aty.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Selecting page 1 creates the rural fragment; settle lets its first request go out.
        Backend.settle();
        Backend.await(() -> list(aty, "2") != null && Backend.rows(list(aty, "2")) == 1);
        RecyclerView rural = list(aty, "2");
        assertEquals("房间与描述不符", text(rural, 0, R.id.tv_title));
        assertEquals("投诉板块：乡村投诉", text(rural, 0, R.id.tv_complaint_type));
        assertEquals("已处理", text(rural, 0, R.id.tv_type));
        // A handled complaint has no cancel button.
        assertEquals(View.GONE, rural.getChildAt(0).findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void aPendingComplaintIsCancelled() throws Exception {
        Backend.start();
        Backend.logIn("13800011304");
        MyComplaintAty aty = Robolectric.buildActivity(MyComplaintAty.class).setup().get();
        Backend.await(() -> list(aty, "1") != null && Backend.rows(list(aty, "1")) == 1);
        RecyclerView mall = list(aty, "1");
        assertEquals("待处理", text(mall, 0, R.id.tv_type));
        Backend.click(mall.getChildAt(0).findViewById(R.id.tv_cancel));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Backend.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The success message is accepted from either a toast or the popup text.
        Backend.await(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()) || "撤销成功".equals(Backend.popupText()));
        Backend.await(() -> "已撤销".equals(text(list(aty, "1"), 0, R.id.tv_type)));
        // Once cancelled, the row offers no second cancel.
        assertEquals(View.GONE, list(aty, "1").getChildAt(0).findViewById(R.id.tv_cancel).getVisibility());
    }
}
