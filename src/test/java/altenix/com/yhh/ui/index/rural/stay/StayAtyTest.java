/*
 * Opens the stay screen with the extras the home screen sends for 乡村民宿 and waits for the shops. It
 * picks a town on the picker's wheel_end wheel, then checks that the list is narrowed to it. It
 * then picks a check-in and check-out day on the calendar dialog, checks the night count, and
 * follows a goods row to its details page. The chosen nights travel in that intent.
 */
package altenix.com.yhh.ui.index.rural.stay;

import static altenix.com.yhh.ui.index.rural.RuralViews.dialog;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static altenix.com.yhh.ui.index.rural.RuralViews.tapDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Stays near a district: the shops with stays, narrowed to the town picked; a picked
 * range of nights reaches the goods page it opens (共3晚, the check-out day picked).
 */
@RunWith(RobolectricTestRunner.class)
public class StayAtyTest {

    @Test
    public void townNarrowsTheStaysAndThePickedNightsReachTheGoodsPage() throws Exception {
        Backend.start();
        // These three extras mirror what RuralAty puts in the intent for a stay category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayAty.class)
                .putExtra("attr", "2").putExtra("cat_ids", "2").putExtra("class_title", "乡村民宿");
        StayAty aty = Robolectric.buildActivity(StayAty.class, intent).setup().get();
        View root = aty.getWindow().getDecorView();
        Backend.await(() -> {
            layout(aty);
            return find(root, "万州茶园山庄") != null;
        });
        assertNotNull(find(root, "犍为古镇乡居"));

        Backend.click(aty.findViewById(R.id.tv_address));
        WheelPicker towns = dialog().findViewById(R.id.wheel_end);
        Backend.await(() -> towns.getData().contains("永川区"));
        // This uses the same tap as RuralAtyTest.pick: the ListView inside the wheel, laid out so
        // its rows exist, clicked at the data index.
        ListView list = (ListView) towns.getChildAt(0);
        layout(list.getRootView());
        int position = towns.getData().indexOf("永川区");
        list.performItemClick(list.getChildAt(position), position, position);
        Backend.click(dialog().findViewById(R.id.tv_comfirm));
        // The wait ends when a shop outside 永川区 is gone. That shows the reloaded list has replaced
        // the first one.
        Backend.await(() -> {
            layout(aty);
            return find(root, "万州茶园山庄") == null;
        });
        assertNotNull(find(root, "永川湖畔农庄"));
        assertNull(find(root, "犍为古镇乡居"));

        Backend.click(aty.findViewById(R.id.cl_time_option));
        // Check-in is two days ahead and check-out three days after it. Tapping both days on the
        // calendar gives 3 nights, shown as 共3晚.
        LocalDate in = LocalDate.now().plusDays(2);
        tapDays(in, in.plusDays(3));
        Backend.click(dialog().findViewById(R.id.tv_finish));
        assertEquals("共3晚", ((TextView) aty.findViewById(R.id.tv_day)).getText().toString());

        // The list was rebuilt after the town filter, so it is laid out again before its row is
        // looked up.
        layout(aty);
        Backend.click(row(find(root, "湖畔农家小院")));
        Intent goods = shadowOf(aty).getNextStartedActivity();
        // The intent carries the night count as the string "3" and the check-in day in yyyy-MM-dd
        // form, the form LocalDate.toString gives.
        assertEquals("3", goods.getStringExtra("day"));
        assertEquals(in.toString(), goods.getStringExtra("checkin_date"));
        // Building the details page from that same intent shows that the nights carry over without
        // a new pick.
        StayGoodsDetailsAty details = Robolectric.buildActivity(StayGoodsDetailsAty.class, goods).setup().get();
        Backend.await(() -> "共3晚".equals(((TextView) details.findViewById(R.id.tv_day)).getText().toString()));
    }
}
