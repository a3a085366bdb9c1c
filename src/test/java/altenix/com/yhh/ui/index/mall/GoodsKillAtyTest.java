/*
 * Starts the flash-sale activity with an empty intent, waits for its list to fill, then checks the
 * row count, the first row's name and the screen a tap on the third row opens, reusing
 * MallAtyTest's helpers.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * The flash-sale screen, which nothing starts: opened without extras, it lists the
 * goods whose sale runs, the nearest end first.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsKillAtyTest {

    @Test
    public void listsTheRunningFlashSale() throws Exception {
        Backend.start();
        GoodsKillAty kill = Robolectric.buildActivity(GoodsKillAty.class, new Intent()).setup().get();
        RecyclerView list = kill.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(list) > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("血橙 3kg", MallAtyTest.text(list, 0, R.id.tv_name));
        // Position 2 is the third row; tap clicks it and reads the started intent's short class
        // name and sorted extras.
        assertEquals("GoodsDetailsAty {gid=12}", MallAtyTest.tap(list, 2));
    }
}
