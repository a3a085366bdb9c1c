/*
 * Logs in a user holding two tasting tickets and waits until the coupon list shows both, with a
 * validity line. The test then opens the second, older ticket. Its details page must show the
 * redeem code, the event name and the address. tv_go_to opens a map sheet whose ll_gaode_map
 * option, with that client not installed on the test device, answers with a toast.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Activity coupons: the tasting tickets the user claimed, one's code and place, the map sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesCouponAtyTest {

    @Test
    public void ticketOpensItsCodeAndPlaceAndTheMapSheet() throws Exception {
        Backend.start();
        Backend.logIn("13800011907");
        ActivitiesCouponAty aty = Robolectric.buildActivity(ActivitiesCouponAty.class).setup().get();
        RecyclerView rows = aty.findViewById(R.id.recycler_view);
        // Both conditions are awaited together, so the wait also covers the row text being bound,
        // not just the row count.
        Backend.await(() -> Backend.rows(rows) == 2 && Backend.shows(rows, "明前绿茶品鉴会"));
        assertTrue(Backend.shows(rows, "土蜂蜜试吃"));
        assertTrue(Backend.shows(rows, "有效期至 2030-12-31 18:00:00"));

        // the older ticket, second in the list
        Backend.click(rows.findViewHolderForAdapterPosition(1).itemView);
        ActivitiesCouponDetailsAty details = Robolectric.buildActivity(ActivitiesCouponDetailsAty.class,
                shadowOf(aty).getNextStartedActivity()).setup().get();
        TextView code = details.findViewById(R.id.tv_code);
        // The code is awaited, since the details page fills it only after its data arrives.
        Backend.await(() -> code.getText().toString().equals("兑换码：TK1-1907"));
        assertEquals("明前绿茶品鉴会", ((TextView) details.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("重庆市万州区江滨路18号", ((TextView) details.findViewById(R.id.tv_shop_address)).getText().toString());

        Backend.click(details.findViewById(R.id.tv_go_to));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.click(sheet.findViewById(R.id.ll_gaode_map));
        assertEquals("没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
    }
}
