/*
 * Opens the review screen for shop 1 and checks the count in each tab label. It then pages the 全部
 * list by scrolling to its end, switches to the 差评 tab and checks its list holds only low-score
 * reviews. Finally it opens the screen for one goods item and checks the total shrinks to that
 * item's reviews.
 */
package altenix.com.yhh.ui.index.rural;

import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static altenix.com.yhh.ui.index.rural.RuralViews.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A shop's reviews: the counts label the tabs, 全部 pages ten at a time (the two oldest
 * come with page 2), 差评 shows only the low scores, and a goods' reviews are only its own.
 */
@RunWith(RobolectricTestRunner.class)
public class RuralCommentAtyTest {

    @Test
    public void tabsCountPageAndFilterTheReviews() throws Exception {
        Backend.start();
        // store_id selects the shop; without gid the reviews are the whole shop's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuralCommentAty.class).putExtra("store_id", "1");
        RuralCommentAty aty = Robolectric.buildActivity(RuralCommentAty.class, intent).setup().get();
        View root = aty.getWindow().getDecorView();
        TabLayout tabs = aty.findViewById(R.id.tab_layout);
        // Tab labels use full-width parentheses. contentEquals compares the CharSequence from
        // getText directly.
        Backend.await(() -> "全部（12）".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("好评（8）", tabs.getTabAt(1).getText().toString());
        assertEquals("中评（2）", tabs.getTabAt(2).getText().toString());
        assertEquals("差评（2）", tabs.getTabAt(3).getText().toString());
        assertEquals("有图（4）", tabs.getTabAt(4).getText().toString());
        Backend.await(() -> {
            layout(aty);
            return find(root, "第二次来了，依然满意。") != null;
        });
        // The row's parent is the 全部 list itself, which scrollToEnd needs.
        RecyclerView list = (RecyclerView) row(find(root, "第二次来了，依然满意。")).getParent();
        // Only ten of the twelve reviews come with page 1. Scrolling to the last row asks for page
        // 2, which brings the two oldest, including this one.
        Backend.await(() -> {
            scrollToEnd(list);
            return find(root, "小院很干净，湖景超美，早餐是柴火饭！") != null;
        });

        tabs.getTabAt(3).select();
        Backend.await(() -> {
            layout(aty);
            return find(root, "热水不稳定，体验较差。") != null && find(root, "订了却说没房，很失望。") != null;
        });
        // The search is narrowed to this tab's list. Other tabs' lists in the same window can
        // still hold the mid and high reviews.
        View low = (View) row(find(root, "热水不稳定，体验较差。")).getParent();
        assertNull(find(low, "钓鱼很开心。"));
        assertNull(find(low, "周末人有点多。"));

        // Adding gid 3 limits the reviews to that goods item, so 全部 counts 2 instead of 12.
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), RuralCommentAty.class)
                .putExtra("store_id", "1").putExtra("gid", "3");
        RuralCommentAty honey = Robolectric.buildActivity(RuralCommentAty.class, goods).setup().get();
        TabLayout honeyTabs = honey.findViewById(R.id.tab_layout);
        Backend.await(() -> "全部（2）".contentEquals(honeyTabs.getTabAt(0).getText()));
    }
}
