/*
 * Opens DestinationDetailsAty for destination 2 and looks for texts anywhere in its window with
 * the RuralViews helpers, rather than inside particular lists. On the first tab it checks the
 * spots and the introduction, and a spot row opens StayGoodsDetailsAty by gid. Selecting the
 * second tab swaps the spots for hotels, and a hotel row opens StayShopAty by store_id.
 */
package altenix.com.yhh.ui.index.rural;

import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;

/**
 * A destination: its scenic spots (the day-booked goods of its shops) open the goods,
 * its hotels (the shops with stays) open the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationDetailsAtyTest {

    @Test
    public void spotsOpenGoodsAndHotelsOpenShops() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DestinationDetailsAty.class).putExtra("did", "2");
        DestinationDetailsAty aty = Robolectric.buildActivity(DestinationDetailsAty.class, intent).setup().get();
        View root = aty.getWindow().getDecorView();
        // layout runs inside the wait on every check, because rows that arrive late must pass
        // through a layout before find can reach them.
        Backend.await(() -> {
            layout(aty);
            return find(root, "草莓采摘体验券") != null;
        });
        assertNotNull(find(root, "犍为古镇门票"));
        assertNotNull(find(root, "坐嘉阳小火车，逛清溪古镇，摘大棚草莓。")); // the introduction as plain text
        Backend.click(row(find(root, "草莓采摘体验券")));
        Intent goods = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayGoodsDetailsAty.class.getName(), goods.getComponent().getClassName());
        // The spot's goods id, 4, is sent as the string extra gid.
        assertEquals("4", goods.getStringExtra("gid"));

        TabLayout tabs = aty.findViewById(R.id.tab_layout);
        // Tab 1 is the hotels tab; after selecting it in code, layout runs again so the next find
        // sees the new rows.
        tabs.getTabAt(1).select();
        layout(aty);
        // The spots must be gone, so a tab that only added hotel rows on top of them would fail
        // here.
        assertNull(find(root, "草莓采摘体验券"));
        Backend.click(row(find(root, "犍为古镇乡居")));
        Intent shop = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayShopAty.class.getName(), shop.getComponent().getClassName());
        // The hotel row sends its shop's store_id, 3.
        assertEquals("3", shop.getStringExtra("store_id"));
    }
}
