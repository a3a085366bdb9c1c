/*
 * Opens the coupon screen as a logged-in user and checks that the first tab lists only platform
 * coupons and the second only shop coupons. Both tabs share one recycler view, and its rows are
 * replaced on each tab switch, including the switch back.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * My coupons: each tab loads its own kind (platform or shop coupons).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponAcyTest {

    @Test
    public void eachTabListsItsKindOfCoupon() throws Exception {
        Backend.start();
        Backend.logIn("13800011907");
        MyCouponAcy aty = Robolectric.buildActivity(MyCouponAcy.class).setup().get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.shows(rows, "平台通用券"));
        // The platform tab holds a single coupon.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Backend.shows(rows, "满99.00元可用"));

        TabLayout tabs = aty.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Backend.await(() -> Backend.shows(rows, "湖畔农家店铺券"));
        assertTrue(Backend.shows(rows, "茶园店铺券"));
        assertFalse(Backend.shows(rows, "平台通用券"));

        tabs.getTabAt(0).select();
        // Waits for the shop coupons to leave, since the reload after reselecting tab 0 is
        // asynchronous.
        Backend.await(() -> !Backend.shows(rows, "茶园店铺券"));
        assertTrue(Backend.shows(rows, "平台通用券"));
    }
}
