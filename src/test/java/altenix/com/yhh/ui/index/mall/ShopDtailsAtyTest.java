/*
 * Opens ShopDtailsAty for store 2, waits for its description, then checks the time, region and
 * logistics fields, and that 查看 leads to AptitudeAty. A loop then opens AptitudeAty for stores 2
 * and 1 and counts each shop's licence pictures.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A shop's details and licences, opened as ShopAty opens them: {store_id}.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopDtailsAtyTest {

    @Test
    public void showsTheShopAndItsLicences() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDtailsAty.class).putExtra("store_id", "2");
        ShopDtailsAty details = Robolectric.buildActivity(ShopDtailsAty.class, intent).setup().get();
        TextView introduce = details.findViewById(R.id.tv_desc);
        // Only the description is awaited; the other fields are read right after it without waits
        // of their own.
        Backend.await(() -> introduce.getText().length() > 0);
        assertEquals("峨眉山脚的茶园与酒坊，自产自销。", introduce.getText().toString());
        assertEquals("2020-08-20", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
        // The address joins province, city and district with single spaces.
        assertEquals("四川省 乐山市 市中区", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        // The logistics field shows the score as a bare number with no label.
        assertEquals("4.4", ((TextView) details.findViewById(R.id.tv_logistics_speed)).getText().toString());

        Backend.click(details.findViewById(R.id.tv_look));
        assertEquals("AptitudeAty {store_id=2}", MallAtyTest.next());
        // the licences of each shop
        for (String[] shop : new String[][]{{"2", "1"}, {"1", "2"}}) {
            // Each pair is a store id and its expected picture count, so store 2 has one licence
            // and store 1 has two. The count is stored as text and parsed for the comparison.
            Intent licences = new Intent(RuntimeEnvironment.getApplication(), AptitudeAty.class).putExtra("store_id", shop[0]);
            AptitudeAty aptitude = Robolectric.buildActivity(AptitudeAty.class, licences).setup().get();
            RecyclerView pictures = aptitude.findViewById(R.id.recycler_view);
            Backend.await(() -> Backend.rows(pictures) > 0);
            assertEquals(Integer.parseInt(shop[1]), pictures.getAdapter().getItemCount());
        }
    }
}
