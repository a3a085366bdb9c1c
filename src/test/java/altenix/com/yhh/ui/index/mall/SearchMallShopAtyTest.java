/*
 * Checks SearchMallShopAty results for a keyword: which shops match, what a row shows, and where
 * its goods thumbnails and enter-shop button lead. It also checks how the sales, rating and
 * in-stock toggles reorder or filter the same list. Each keyword gets a fresh activity from open,
 * which hands it back only after Backend.await sees rows. Sorting keeps the row count, so
 * awaitFirst watches the shop name in row 0 instead.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.mine.SearchMallShopAty;

/**
 * Shop search results, opened as SearchAty's shop tab opens them: {keyword}.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMallShopAtyTest {

    /**
     * Builds the activity from the keyword extra alone, as the shop tab does, so callers can read
     * rows as soon as it returns.
     */
    private static SearchMallShopAty open(String keyword) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMallShopAty.class).putExtra("keyword", keyword);
        SearchMallShopAty shops = Robolectric.buildActivity(SearchMallShopAty.class, intent).setup().get();
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(list) > 0);
        return shops;
    }

    /**
     * A finished sort shows only as a new name in row 0, because the number of rows does not
     * change.
     */
    private static void awaitFirst(RecyclerView list, String title) throws Exception {
        Backend.await(() -> title.equals(MallAtyTest.text(list, 0, R.id.tv_shop_name)));
    }

    @Test
    public void findsShopsByNameOrGoodsAndSortsThem() throws Exception {
        Backend.start();
        SearchMallShopAty shops = open("茶");
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        // 渝乡 sells tea goods, 蜀山茶酒 is named so
        assertEquals(2, list.getAdapter().getItemCount());
        // Before any sort, row 0 is the shop that sells tea goods; tv_shop shows its score after
        // the word 店铺.
        assertEquals("渝乡优品旗舰店", MallAtyTest.text(list, 0, R.id.tv_shop_name));
        assertEquals("店铺 4.9", MallAtyTest.text(list, 0, R.id.tv_shop));
        // Each shop row nests its own RecyclerView of matching goods, and this shop has two of
        // them.
        RecyclerView thumbs = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_pic);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // Tapping the first thumbnail opens that goods' details by gid.
        assertEquals("GoodsDetailsAty {gid=1}", MallAtyTest.tap(thumbs, 0));
        // The enter-shop button of row 1 opens ShopAty with that row's shop id passed as sid.
        Backend.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_income_shop));
        assertEquals("ShopAty {sid=2}", MallAtyTest.next());

        Backend.click(shops.findViewById(R.id.rb_sales));       // the most sold first
        awaitFirst(list, "蜀山茶酒专营店");
        Backend.click(shops.findViewById(R.id.rb_evaluate));    // the best rated first
        awaitFirst(list, "渝乡优品旗舰店");

        // 有货: a shop whose only match is sold out drops out
        SearchMallShopAty soldOut = open("竹叶青");
        // Searching 竹叶青 matches one shop, and the goods behind that match are sold out.
        RecyclerView one = soldOut.findViewById(R.id.recycler_view);
        assertEquals("蜀山茶酒专营店", MallAtyTest.text(one, 0, R.id.tv_shop_name));
        // The in-stock toggle must then drop that shop, leaving the adapter's data empty.
        Backend.click(soldOut.findViewById(R.id.rb_have_goods));
        // Emptiness is read from BaseQuickAdapter's data list, because that adapter's getItemCount
        // can also count extra views such as an empty view.
        Backend.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) one.getAdapter()).getData().isEmpty());
    }
}
