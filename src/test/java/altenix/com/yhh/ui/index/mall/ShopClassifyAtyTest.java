/*
 * Opens ShopClassifyAty for store 1 and checks its three category groups. It then checks both
 * links: the group arrow lists the whole category with type 1, and a child entry, reached after
 * tapping the group title, lists it with type 2. It ends by building the GoodsListAty the arrow
 * asked for and counting this shop's goods in that category.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A shop's categories, opened as ShopAty's 店铺分类 opens them: {store_id}.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopClassifyAtyTest {

    @Test
    public void listsTheShopsCategoriesAndOpensTheirGoods() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopClassifyAty.class).putExtra("store_id", "1");
        ShopClassifyAty classify = Robolectric.buildActivity(ShopClassifyAty.class, intent).setup().get();
        // The group list is found under refresh_layout, and each group row holds its child list
        // under the same id.
        RecyclerView groups = classify.findViewById(R.id.refresh_layout);
        Backend.await(() -> Backend.rows(groups) > 0);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("山货", MallAtyTest.text(groups, 2, R.id.tv_tilte));

        // the arrow lists the whole category, a child its new goods
        View tea = groups.findViewHolderForAdapterPosition(0).itemView;
        Backend.click(tea.findViewById(R.id.iv_arrow));
        // The arrow sends group 茶饮 with cid 1001, an empty keyword and store_id 1.
        assertEquals("GoodsListAty {cid=1001, keyword=, store_id=1, title=茶饮, type=1}", MallAtyTest.next());
        // Tapping the title brings up the group's children. The child list is then looked up
        // inside the same row view.
        Backend.click(tea.findViewById(R.id.tv_tilte));
        RecyclerView children = tea.findViewById(R.id.refresh_layout);
        // Child 1 is 红茶 with its own cid 1012, and it is sent with type 2 where the arrow sent
        // type 1.
        assertEquals("GoodsListAty {cid=1012, keyword=, store_id=1, title=红茶, type=2}", MallAtyTest.tap(children, 1));

        // the category's goods of this shop: 明前绿茶, 高山红茶, 金丝皇菊
        Intent list = new Intent(RuntimeEnvironment.getApplication(), GoodsListAty.class).putExtra("cid", "1001")
                .putExtra("title", "茶饮").putExtra("keyword", "").putExtra("store_id", "1").putExtra("type", "1");
        // Built from the arrow's extras, because Robolectric only records the started Intent.
        GoodsListAty goods = Robolectric.buildActivity(GoodsListAty.class, list).setup().get();
        RecyclerView rows = goods.findViewById(R.id.recycler_content);
        Backend.await(() -> Backend.rows(rows) > 0);
        // Three of store 1's goods fall in 茶饮, in the order the comment above gives, so row 2 is
        // 金丝皇菊.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("金丝皇菊 50g", MallAtyTest.text(rows, 2, R.id.tv_name));
    }
}
