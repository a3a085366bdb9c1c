package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.utils.UserManager;

/**
 * The mall home and the delivery area chosen on it, opened as the home tab's
 * 精品商城 opens it: no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MallAtyTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static MallAty open() throws Exception {
        MallAty mall = Robolectric.buildActivity(MallAty.class, new Intent()).setup().get();
        RecyclerView newGoods = mall.findViewById(R.id.recycler_new_arrivals);
        Backend.await(() -> Backend.rows(newGoods) > 0);
        return mall;
    }

    /** Clicks the row at the position and answers the screen it opens, with its extras. */
    static String tap(RecyclerView list, int position) {
        row(list, position);
        return next();
    }

    /** Clicks the row at the position. */
    static void row(RecyclerView list, int position) {
        layOut(list);
        Backend.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen the last click opened: its short class name and extras. */
    static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Map<String, Object> extras = new TreeMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return intent.getComponent().getShortClassName().replace(".ui.index.mall.", "") + " " + extras;
    }

    /** A measure and layout pass, so that every row is bound. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    static String text(RecyclerView list, int position, int id) {
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMallAndOpensEachTap() throws Exception {
        Backend.logIn("13800011402");
        MallAty mall = open();
        // a fresh user has an empty cart: no badge
        Backend.await(() -> mall.findViewById(R.id.iv_red).getVisibility() == View.GONE);

        RecyclerView categories = mall.findViewById(R.id.recycler_classify);
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("全部分类", text(categories, 3, R.id.tv_title));
        assertEquals("GoodsListAty {cid=2, title=茶叶酒水, type=1}", tap(categories, 1));
        assertEquals("GoodsClassifyAty {}", tap(categories, 3));

        // flash sale: the goods whose sale runs, the nearest end first
        RecyclerView flash = mall.findViewById(R.id.recycler_flash_sale);
        assertEquals(3, flash.getAdapter().getItemCount());
        assertEquals("GoodsDetailsAty {gid=9}", tap(flash, 0));

        // new goods, the newest first, ten a page; loading more adds the second page
        RecyclerView newGoods = mall.findViewById(R.id.recycler_new_arrivals);
        assertEquals(10, newGoods.getAdapter().getItemCount());
        assertEquals("峨眉雪芽 150g", text(newGoods, 0, R.id.tv_name));
        assertEquals("GoodsDetailsAty {gid=12}", tap(newGoods, 0));
        ((SmartRefreshLayout) mall.findViewById(R.id.refresh_layout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> Backend.rows(newGoods) == 12);

        Backend.click(mall.findViewById(R.id.iv_flash_sale));
        assertEquals("GoodsListAty {title=限时抢购, type=3}", next());
        Backend.click(mall.findViewById(R.id.iv_new_arrivals));
        assertEquals("GoodsListAty {title=新品推荐, type=2}", next());
        Backend.click(mall.findViewById(R.id.iv_left));
        assertEquals("OptimizationAty {id=2}", next());
        Backend.click(mall.findViewById(R.id.iv_mid));
        assertEquals("GoodsListAty {title=限时秒杀, type=3}", next());
        Backend.click(mall.findViewById(R.id.et_search));
        assertEquals(".ui.mine.SearchAty {type=1}", next());
    }

    @Test
    public void theChosenAreaIsSentByGoodsDetails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MallAty mall = open();
        Backend.click(mall.findViewById(R.id.tv_location));
        GoodsDetailsAtyTest.chooseArea("四川省", "乐山市", "犍为县");
        assertEquals("犍为县", ((TextView) mall.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("511123", UserManager.getTownid());

        // the flash-sale tea of the Leshan shop is delivered there
        String opened = tap(mall.findViewById(R.id.recycler_flash_sale), 2);
        assertEquals("GoodsDetailsAty {gid=12}", opened);
        GoodsDetailsAty details = GoodsDetailsAtyTest.open("12");
        assertEquals("四川省乐山市犍为县", ((TextView) details.findViewById(R.id.tv_get_discount_desc)).getText().toString());
        // deliverable: no warning
        assertEquals(null, Backend.popupText());
    }
}
