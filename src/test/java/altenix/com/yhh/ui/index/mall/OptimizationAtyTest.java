/*
 * Runs OptimizationAty, started with an empty Intent, against the test Backend. It checks that two
 * kinds are listed and that the first kind's five goods show first. It then checks that picking
 * the second kind refills the same goods list, and that tapping a goods row opens its details by
 * gid.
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
 * 优选, opened as JumpUtils "5" opens it with no id: the first kind is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class OptimizationAtyTest {

    @Test
    public void showsTheGoodsOfEachKind() throws Exception {
        Backend.start();
        OptimizationAty optimization = Robolectric.buildActivity(OptimizationAty.class, new Intent()).setup().get();
        RecyclerView kinds = optimization.findViewById(R.id.recycler_title);
        RecyclerView goods = optimization.findViewById(R.id.recycler_view);
        // Counts are read only after the goods list has rows, because the goods arrive after setup
        // returns.
        Backend.await(() -> Backend.rows(goods) > 0);
        assertEquals(2, kinds.getAdapter().getItemCount());
        // 产地直供: 明前绿茶, 奉节脐橙, 红心猕猴桃, 百花土蜂蜜, 竹叶青
        assertEquals(5, goods.getAdapter().getItemCount());
        assertEquals("红心猕猴桃 12枚", MallAtyTest.text(goods, 2, R.id.tv_name));
        // Picking kind row 1 keeps the same goods RecyclerView. Both kinds hold five goods, so a
        // row count cannot show that the switch has happened.
        MallAtyTest.row(kinds, 1);
        // 品质优选: 明前绿茶, 高山红茶, 百花土蜂蜜, 金丝皇菊, 峨眉雪芽
        Backend.await(() -> "高山红茶 200g".equals(MallAtyTest.text(goods, 1, R.id.tv_name)));
        assertEquals("GoodsDetailsAty {gid=12}", MallAtyTest.tap(goods, 4));
    }
}
