/*
 * Drives the all-categories screen under Robolectric against the test Backend. It waits until the
 * group headings have been bound, then taps a stay category and a non-stay category and checks the
 * intent each tap queues.
 */
package altenix.com.yhh.ui.index.rural;

import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.ui.index.rural.stay.StayAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;

/**
 * All categories: the groups with their children; a stay category opens StayAty, others
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RuralAllClassifyAtyTest {

    @Test
    public void groupsListTheirCategoriesAndOpenByKind() throws Exception {
        Backend.start();
        RuralAllClassifyAty aty = Robolectric.buildActivity(RuralAllClassifyAty.class).setup().get();
        View root = aty.getWindow().getDecorView();
        // The groups arrive from the backend after setup. Each poll lays the window out again so
        // the RecyclerView binds its rows, then searches for a heading.
        Backend.await(() -> {
            layout(aty);
            return find(root, "乡村住宿") != null;
        });
        assertNotNull(find(root, "游玩体验"));

        Backend.click(row(find(root, "农家小院")));
        // getNextStartedActivity pops the queued intent, so each tap is checked against the intent
        // it produced and not an earlier one.
        Intent stay = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayAty.class.getName(), stay.getComponent().getClassName());
        assertEquals("3", stay.getStringExtra("cat_ids"));

        Backend.click(row(find(root, "景点门票")));
        Intent list = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayListAty.class.getName(), list.getComponent().getClassName());
        // The list screen gets the category id as attr plus its title, whereas the stay screen
        // above got it as cat_ids.
        assertEquals("3", list.getStringExtra("attr"));
        assertEquals("景点门票", list.getStringExtra("class_title"));
    }
}
