package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * My points: the total and the ledger, ten rows a page, the rest on load-more.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScoreAtyTest {

    @Test
    public void totalAndLedgerPagedNewestFirst() throws Exception {
        Backend.start();
        Backend.logIn("13800011902");
        MyScoreAty aty = Robolectric.buildActivity(MyScoreAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(list) == 10);
        assertEquals("40", ((TextView) aty.findViewById(R.id.tv_score_desc)).getText().toString());
        // the newest row first: id 12, a 评价奖励 of +5
        assertTrue(Backend.shows(list, "评价奖励"));
        assertTrue(Backend.shows(list, "+5"));

        // the last row bound asks for page 2, which holds the two oldest rows
        list.scrollToPosition(9);
        Backend.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() == 12;
        });
        list.scrollToPosition(11);
        list.layout(0, 0, 1080, 1920);
        assertTrue(Backend.shows(list, "2026-10-01 08:00:00"));
    }
}
