package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.bean.AddressInfo;
import altenix.com.yhh.bean.ShopAllGoods;

/**
 * The goods list with its filters and sorts, opened with the extras its callers send.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListAtyTest {
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private GoodsListAty open(String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListAty.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        GoodsListAty goods = Robolectric.buildActivity(GoodsListAty.class, intent).setup().get();
        list = goods.findViewById(R.id.recycler_content);
        View empty = goods.findViewById(R.id.empty_view);
        Backend.await(() -> Backend.rows(list) > 0 || empty.getVisibility() == View.VISIBLE);
        return goods;
    }

    /** The titles shown, in order. */
    private List<String> titles() {
        MallAtyTest.layOut(list);
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((ShopAllGoods) row).getTitle());
        }
        return titles;
    }

    private String first() {
        return MallAtyTest.text(list, 0, R.id.tv_name);
    }

    /** Clicks a sort or filter and waits for the new first row. */
    private void sortBy(GoodsListAty goods, int id, String first) throws Exception {
        Backend.click(goods.findViewById(id));
        Backend.await(() -> first.equals(((ShopAllGoods) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getTitle()));
    }

    @Test
    public void aShopsListKeepsItsShopOnEveryPageAndSorts() throws Exception {
        // as the shop's search box opens it, here with an empty box
        GoodsListAty goods = open("cid", "", "title", "", "keyword", "", "store_id", "1", "type", "1");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("明前绿茶 250g", first());
        ((SmartRefreshLayout) goods.findViewById(R.id.refresh_layout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> Backend.rows(list) >= 11);
        // page 2 holds the shop's 11th goods, and nothing of the other shop
        assertEquals(11, titles().size());
        assertFalse(titles().contains("峨眉雪芽 150g"));

        sortBy(goods, R.id.tv_sales, "野生蕨菜干 250g");   // fewest sales first
        sortBy(goods, R.id.tv_sales, "奉节脐橙 5kg");      // then most
        sortBy(goods, R.id.tv_price, "猕猴桃果干 200g");   // cheapest first
        sortBy(goods, R.id.tv_price, "高山红茶 200g");     // dearest first
        // 综合 offers 新品优先 and 评价优先
        Backend.click(goods.findViewById(R.id.tv_comprehensive));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = popup.getContentView().findViewById(R.id.recycler_view);
        MallAtyTest.row(choices, 1);
        Backend.await(() -> "明前绿茶 250g".equals(((ShopAllGoods) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getTitle()));
    }

    @Test
    public void filtersNarrowTheList() throws Exception {
        // an activity's goods (a banner of JumpUtils 7), then only those from 四川省 (产地)
        GoodsListAty goods = open("title", "商品列表", "keyword", "", "type", "1", "activity_id", "1", "coupon_id", "", "cid", "");
        assertEquals(List.of("明前绿茶 250g", "奉节脐橙 5kg", "百花土蜂蜜 500g", "峨眉雪芽 150g"), titles());
        Backend.click(goods.findViewById(R.id.tv_product_area));
        PopupWindow area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView places = area.getContentView().findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(places) > 1);
        MallAtyTest.row(places, position(places, "四川省"));
        Backend.click(area.getContentView().findViewById(R.id.tv_confirm));
        Backend.await(() -> Backend.rows(list) == 1);
        assertEquals("峨眉雪芽 150g", first());

        // a coupon's goods
        open("title", "商品列表", "keyword", "", "type", "1", "activity_id", "", "coupon_id", "1", "cid", "");
        assertEquals(List.of("明前绿茶 250g", "高山红茶 200g", "农家腊肉 500g", "峨眉雪芽 150g"), titles());

        // a category (绿茶) of both shops; 有货 drops the sold-out 竹叶青
        goods = open("cid", "211", "title", "绿茶", "type", "1");
        assertEquals(4, titles().size());
        Backend.click(goods.findViewById(R.id.tv_have));
        Backend.await(() -> Backend.rows(list) == 3);
        assertFalse(titles().contains("竹叶青 100g"));

        // the flash sale (type 3) and the new goods (type 2) of a category
        open("type", "3", "title", "限时抢购");
        assertEquals(List.of("奉节脐橙 5kg", "血橙 3kg", "峨眉雪芽 150g"), titles());
        open("cid", "1022", "title", "猕猴桃", "keyword", "", "store_id", "1", "type", "2");
        assertEquals(List.of("红心猕猴桃 12枚", "猕猴桃果干 200g"), titles());

        // a search that finds nothing shows the empty view
        goods = open("keyword", "榴莲", "title", "榴莲", "type", "1");
        assertEquals(View.VISIBLE, goods.findViewById(R.id.empty_view).getVisibility());
    }

    private static int position(RecyclerView places, String title) {
        List<?> data = ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((AddressInfo) data.get(i)).getTitle().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no " + title);
    }
}
