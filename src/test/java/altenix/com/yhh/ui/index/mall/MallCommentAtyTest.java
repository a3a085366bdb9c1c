/*
 * Opens the comments activity for goods id 3 and checks the tab titles, which carry a per-kind
 * count, then the lists behind tabs 0, 3 and 4. Each tab's list lives in a MallCommentFragment
 * that list() finds through the fragment manager by its "type" argument. The pager is moved to a
 * tab and Backend.settle is called before that tab's fragment is looked up.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A goods' comments by kind, opened as the details' 查看全部 opens them: {gid}.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCommentAtyTest {

    @Test
    public void countsAndListsEachKind() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallCommentAty.class).putExtra("gid", "3");
        MallCommentAty comments = Robolectric.buildActivity(MallCommentAty.class, intent).setup().get();
        TabLayout tabs = comments.findViewById(R.id.tab_layout);
        // The full-width bracket shows that counts have reached tab 1's title, so the exact-title
        // asserts below are not made against the bare label.
        Backend.await(() -> tabs.getTabAt(1).getText().toString().contains("（"));
        assertEquals("好评（2）", tabs.getTabAt(1).getText().toString());
        assertEquals("中评（1）", tabs.getTabAt(2).getText().toString());
        assertEquals("差评（1）", tabs.getTabAt(3).getText().toString());
        assertEquals("有图（2）", tabs.getTabAt(4).getText().toString());
        assertEquals(4, list(comments, 0).getAdapter().getItemCount());

        // 差评: the one bad comment, with its time and spec
        ((ViewPager) comments.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Settling after the page change comes before list() looks up the fragment for page 3.
        Backend.settle();
        RecyclerView bad = list(comments, 3);
        assertEquals(1, bad.getAdapter().getItemCount());
        assertEquals("太酸了，不推荐。", MallAtyTest.text(bad, 0, R.id.tv_content));
        // The time view joins the comment time and the bought spec with two spaces.
        assertEquals("2026-11-29 12:45:00  5kg装特级果", MallAtyTest.text(bad, 0, R.id.tv_time));
        ((ViewPager) comments.findViewById(R.id.viewPager)).setCurrentItem(4);
        Backend.settle();
        assertEquals(2, list(comments, 4).getAdapter().getItemCount());
    }

    /** The list of the tab's fragment, once its rows came. */
    private static RecyclerView list(MallCommentAty comments, int tab) throws Exception {
        for (Fragment fragment : comments.getSupportFragmentManager().getFragments()) {
            // The argument is one-based: tab index 3 matches type "4", and tab 0 matches type "1".
            if (fragment instanceof MallCommentFragment && String.valueOf(tab + 1).equals(fragment.getArguments().getString("type"))) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                Backend.await(() -> Backend.rows(list) > 0);
                return list;
            }
        }
        // No fragment of that type means the tab was never created, which fails the test.
        throw new AssertionError("no tab " + tab);
    }
}
