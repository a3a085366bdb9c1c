/*
 * Exercises the rural home screen and its location dialog through the test Backend. The first test
 * logs a user in, waits for the catalogue rows, then taps category icons and a destination card
 * and reads each queued intent. The second test walks the province wheel, then the town wheel of
 * the picker dialog, and checks that the confirmed town reaches both the label and UserManager.
 * The pick helper taps a wheel entry through the ListView inside WheelPicker.
 */
package altenix.com.yhh.ui.index.rural;

import static altenix.com.yhh.ui.index.rural.RuralViews.beside;
import static altenix.com.yhh.ui.index.rural.RuralViews.dialog;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static altenix.com.yhh.ui.index.rural.RuralViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.stay.StayAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;
import altenix.com.yhh.utils.UserManager;

/**
 * The rural home: the catalogue's categories and second row, each category opening the
 * screen of its kind, a destination card opening the destination, the cart's red dot; the location picker over the region tree.
 */
@RunWith(RobolectricTestRunner.class)
public class RuralAtyTest {

    @Test
    public void homeShowsTheCatalogueAndEachKindOpensItsScreen() throws Exception {
        Backend.start();
        // The login comes before the activity is built, so the cart check made during setup
        // already runs for this user.
        Backend.logIn("13800011605");
        RuralAty aty = Robolectric.buildActivity(RuralAty.class).setup().get();
        View root = aty.getWindow().getDecorView();
        Backend.await(() -> {
            layout(aty);
            return find(root, "乡村民宿") != null;
        });
        assertNotNull(find(root, "农家小院"));
        // the user's rural cart has a line: the cart's red dot shows
        Backend.await(() -> aty.findViewById(R.id.iv_red).getVisibility() == View.VISIBLE);

        // The label itself is not the click target; beside climbs from the label to the item
        // holding R.id.iv_icon and taps that icon.
        Backend.click(beside(find(root, "乡村民宿"), R.id.iv_icon));
        Intent stays = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayAty.class.getName(), stays.getComponent().getClassName());
        assertEquals("2", stays.getStringExtra("attr"));
        // A stay category sends its id twice, as attr and as cat_ids, together with its title.
        assertEquals("2", stays.getStringExtra("cat_ids"));
        assertEquals("乡村民宿", stays.getStringExtra("class_title"));

        Backend.click(beside(find(root, "农家特产"), R.id.iv_icon));
        Intent goods = shadowOf(aty).getNextStartedActivity();
        assertEquals(StayListAty.class.getName(), goods.getComponent().getClassName());
        assertEquals("4", goods.getStringExtra("cat_ids"));

        Backend.click(beside(find(root, "全部分类"), R.id.iv_icon));
        assertEquals(RuralAllClassifyAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());

        RecyclerView page = aty.findViewById(R.id.recycler_view);
        // The destination cards sit below the first screen. Each poll scrolls 200 px more, so the
        // search ends once the card is bound.
        Backend.await(() -> {
            page.scrollBy(0, 200);
            return find(root, "乐山·犍为古镇") != null;
        });
        Backend.click(row(find(root, "乐山·犍为古镇")));
        Intent destination = shadowOf(aty).getNextStartedActivity();
        assertEquals(DestinationDetailsAty.class.getName(), destination.getComponent().getClassName());
        assertEquals("2", destination.getStringExtra("did"));
    }

    @Test
    public void locationPickerWalksTheRegionTreeAndKeepsTheTown() throws Exception {
        Backend.start();
        // The permission is granted before setup(), so the activity sees it from creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RuralAty aty = Robolectric.buildActivity(RuralAty.class).setup().get();
        Backend.click(aty.findViewById(R.id.tv_location));
        WheelPicker province = dialog().findViewById(R.id.wheel_start);
        WheelPicker town = dialog().findViewById(R.id.wheel_end);
        // The town wheel is filled asynchronously. Two entries means the initial region data has
        // loaded, and picking before then would index into an empty list.
        Backend.await(() -> town.getData().size() == 2);

        pick(province, "四川省");
        // Picking a province reloads the town wheel. 锦江区 appearing shows that the Sichuan towns
        // replaced the earlier list.
        Backend.await(() -> town.getData().contains("锦江区"));
        pick(town, "双流区");
        Backend.click(dialog().findViewById(R.id.tv_comfirm));
        assertEquals("双流区", ((TextView) aty.findViewById(R.id.tv_location)).getText().toString());
        // Confirming stores the town's id as well as showing its name.
        assertEquals("510116", UserManager.getTownid());
    }

    /**
     * Finds the title's index in the wheel's data and clicks the ListView child at that same
     * index. This matches only while the list shows from its first entry. The layout pass is
     * needed so that the children exist to click.
     */
    private static void pick(WheelPicker wheel, String title) {
        int position = wheel.getData().indexOf(title);
        ListView list = (ListView) wheel.getChildAt(0);
        layout(list.getRootView());
        list.performItemClick(list.getChildAt(position), position, position);
    }
}
