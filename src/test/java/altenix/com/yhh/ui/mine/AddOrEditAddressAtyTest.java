/*
 * Adds an address from the address list screen and then edits it, asserting on the popup text
 * after each save attempt. The form's checks fire one at a time: name, then region, then detail,
 * each only once the earlier fields are filled. The region comes from a three-wheel sheet whose
 * lower wheels reload when a higher wheel changes. The test detects each reload by the wheel's
 * data list turning into a different object. The list screen is paused and resumed after each save
 * so it fetches again, and its rows must show the new name, the default mark and the full address.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Adding an address with the city picker from the list, and editing it: an unchanged default stays
 * the default; the form's empty-field checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOrEditAddressAtyTest {

    private static void type(AddOrEditAddressAty aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    /** Taps the item with the text in a picker wheel. */
    private static void pick(WheelPicker wheel, String title) {
        // The wheel's first child is taken as the ListView of its items. Clicking at the title's
        // index in getData selects it, with the position also passed as the row id.
        ListView items = (ListView) wheel.getChildAt(0);
        int position = wheel.getData().indexOf(title);
        items.performItemClick(null, position, position);
    }

    @Test
    public void addedDefaultAddressStaysDefaultWhenEdited() throws Exception {
        Backend.start();
        Backend.logIn("13800011915");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAty.class).putExtra("type", "2");
        ActivityController<AddressAty> listController = Robolectric.buildActivity(AddressAty.class, intent).setup();
        AddressAty list = listController.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        Backend.click(list.findViewById(R.id.tv_add));
        AddOrEditAddressAty add = Robolectric.buildActivity(AddOrEditAddressAty.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.click(add.findViewById(R.id.tv_add));
        assertEquals("收货姓名不能为空", Backend.popupText());
        type(add, R.id.et_name, "钱九");
        type(add, R.id.et_phone, "13500135000");
        Backend.click(add.findViewById(R.id.tv_add));
        assertEquals("收货地区不能为空", Backend.popupText());

        // the picker opens on the first province; picking the other one reloads the levels below,
        // then its second city and that city's second town are picked
        Backend.click(add.findViewById(R.id.tv_address));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelPicker provinces = sheet.findViewById(R.id.wheel_start);
        WheelPicker cities = sheet.findViewById(R.id.wheel_mid);
        WheelPicker towns = sheet.findViewById(R.id.wheel_end);
        // Two entries in the third wheel mark that the first province's cities and towns have
        // loaded.
        Backend.await(() -> towns.getData().size() == 2);
        // References are kept, not copies, so the != checks below see a newly loaded list even if
        // its contents repeat.
        List<?> firstCities = cities.getData();
        List<?> firstTowns = towns.getData();
        String province = (String) provinces.getData().get(1);
        pick(provinces, province);
        // Changing the province must replace both lower lists; changing the city below replaces
        // only the towns.
        Backend.await(() -> cities.getData() != firstCities && towns.getData() != firstTowns);
        List<?> otherTowns = towns.getData();
        String city = (String) cities.getData().get(1);
        pick(cities, city);
        Backend.await(() -> towns.getData() != otherTowns);
        String town = (String) towns.getData().get(1);
        pick(towns, town);
        Backend.click(sheet.findViewById(R.id.tv_comfirm));
        // The form shows the region joined with no separators, while the list row shows it spaced
        // with the detail address appended.
        String region = province + city + town;
        assertEquals(region, ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        Backend.click(add.findViewById(R.id.tv_add));
        assertEquals("详细不能为空", Backend.popupText());
        type(add, R.id.et_address, "新民街9号");
        // Ticking iv_address_check marks the address as the default, which the list shows through
        // tv_default.
        Backend.click(add.findViewById(R.id.iv_address_check));
        Backend.click(add.findViewById(R.id.tv_add));
        Backend.await(() -> "添加成功".equals(Backend.popupText()));

        // Pausing and resuming the list screen makes it reload, picking up the address just saved.
        listController.pause().resume();
        // The row text joins the name and phone with four spaces.
        Backend.await(() -> Backend.shows(rows, "钱九    13500135000"));
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());

        // editing only the name keeps the address the default
        Backend.click(row.findViewById(R.id.iv_edit));
        AddOrEditAddressAty edit = Robolectric.buildActivity(AddOrEditAddressAty.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit form opens with the saved region, so only the name changes before saving.
        assertEquals(region, ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        type(edit, R.id.et_name, "钱十");
        Backend.click(edit.findViewById(R.id.tv_add));
        Backend.await(() -> "修改成功".equals(Backend.popupText()));

        listController.pause().resume();
        Backend.await(() -> Backend.shows(rows, "钱十    13500135000"));
        // Measuring and laying out the list creates its item views, so the holder at position 0
        // exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // A single item shows the edit replaced the address rather than adding a second one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_default).getVisibility());
        assertTrue(Backend.shows(rows, province + " " + city + " " + town + " 新民街9号"));
    }
}
