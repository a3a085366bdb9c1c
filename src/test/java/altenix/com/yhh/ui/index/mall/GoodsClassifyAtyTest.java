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
 * The category tree, opened as the mall home's 全部分类 opens it: no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsClassifyAtyTest {

    @Test
    public void browsesTheTreeByTopCategory() throws Exception {
        Backend.start();
        GoodsClassifyAty classify = Robolectric.buildActivity(GoodsClassifyAty.class, new Intent()).setup().get();
        RecyclerView tops = classify.findViewById(R.id.recycler_title);
        RecyclerView content = classify.findViewById(R.id.recycler_content);
        Backend.await(() -> Backend.rows(content) > 0);
        assertEquals(3, tops.getAdapter().getItemCount());
        // 生鲜果蔬 first: 新鲜水果 (柑橘, 猕猴桃) and 山珍干货 (山野菜)
        assertEquals(5, content.getAdapter().getItemCount());
        assertEquals("新鲜水果", MallAtyTest.text(content, 0, R.id.tv_title));

        // 茶叶酒水: 茶叶 (绿茶, 红茶) and 酒类 (白酒, 果酒)
        MallAtyTest.row(tops, 1);
        Backend.await(() -> Backend.rows(content) == 6);
        assertEquals("GoodsListAty {cid=211, title=绿茶, type=1}", MallAtyTest.tap(content, 1));
        assertEquals("GoodsListAty {cid=22, title=酒类, type=1}", MallAtyTest.tap(content, 3));
    }
}
