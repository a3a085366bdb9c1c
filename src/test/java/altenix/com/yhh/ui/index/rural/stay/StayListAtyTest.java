/*
 * Opens the stay list with a three-night date range and category extras, then narrows it three
 * times, waiting each time for the list to change before asserting. First, the dates alone must
 * hide a stay that is not free on every night. Then a typed price range of 100 to 200 must drop
 * the stays priced outside it. Last, a keyword search must drop a shop whose name lacks the word.
 * Each wait runs layout inside its condition, so rows bound since the last check can be found by
 * their text.
 */
package altenix.com.yhh.ui.index.rural.stay;

import static altenix.com.yhh.ui.index.rural.RuralViews.beside;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Searching and filtering the rural list: dates keep only the stays free on every night
 * (竹林小屋 is closed on the third day), the typed price range and the keyword narrow it further.
 */
@RunWith(RobolectricTestRunner.class)
public class StayListAtyTest {

    @Test
    public void datesPriceRangeAndKeywordNarrowTheList() throws Exception {
        Backend.start();
        LocalDate in = LocalDate.now().plusDays(2);
        // The "day" extra of "3" agrees with checkout being three days after check-in, which
        // covers the nights in, in+1 and in+2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayListAty.class)
                .putExtra("keyword", "").putExtra("attr", "2").putExtra("checkin_date", in.toString())
                .putExtra("checkout_date", in.plusDays(3).toString()).putExtra("destination_town_id", "")
                .putExtra("town", "").putExtra("cat_ids", "2").putExtra("class_title", "乡村民宿").putExtra("day", "3");
        StayListAty aty = Robolectric.buildActivity(StayListAty.class, intent).setup().get();
        View root = aty.getWindow().getDecorView();
        Backend.await(() -> {
            layout(aty);
            return find(root, "万州茶园山庄") != null;
        });
        assertNotNull(find(root, "永川湖畔农庄"));
        assertNull(find(root, "犍为古镇乡居"));

        Backend.click(find(root, "筛选"));
        EditText low = aty.findViewById(R.id.et_bot);
        EditText high = aty.findViewById(R.id.et_top);
        low.setText("100");
        high.setText("200");
        // The confirm button is looked up next to the upper price field, so the click belongs to
        // the price filter panel.
        Backend.click(beside(high, R.id.tv_confirm));
        Backend.await(() -> {
            layout(aty);
            return find(root, "万州茶园山庄") == null;
        });
        assertNotNull(find(root, "湖景标间"));
        assertNull(find(root, "湖畔农家小院"));

        EditText search = aty.findViewById(R.id.et_search);
        search.setText("茶园");
        // The search is fired through the keyboard's search action on the field, not through a
        // button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> {
            layout(aty);
            return find(root, "永川湖畔农庄") == null;
        });
    }
}
