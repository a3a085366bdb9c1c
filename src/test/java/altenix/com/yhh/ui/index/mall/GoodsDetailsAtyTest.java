/*
 * Robolectric tests cover the goods details screen, opened by gid, with its delivery-area checks,
 * links, missing-goods handling and collecting. The open helper waits for the goods name, so
 * assertions see loaded data. chooseArea drives the three-wheel address sheet. It waits for each
 * wheel to refill after the one before it changes, and relies on the region map TOWNS to know
 * which towns each city should show. The area can also come from the town id stored in UserManager
 * before a page opens. Collecting needs a login and shows up in the collections and history
 * screens. A Backend is started before each test.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.login.LoginAty;
import altenix.com.yhh.ui.mine.MyBrowserHistoryAty;
import altenix.com.yhh.ui.mine.MyCollectionAty;
import altenix.com.yhh.utils.UserManager;

/**
 * Goods details and collecting goods, opened as the lists open them: {gid}.
 * Opening them logged in adds them to the browsing history.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsAtyTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh backend, so collection state from one test does not carry into
        // another.
        Backend.start();
    }

    static GoodsDetailsAty open(String gid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", gid);
        // The name label stays empty until the goods load; the wait below depends on that.
        GoodsDetailsAty details = Robolectric.buildActivity(GoodsDetailsAty.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_goods_name);
        Backend.await(() -> name.getText().length() > 0);
        return details;
    }

    /** The region tree of the seed: the towns of each city. */
    private static final Map<String, List<String>> TOWNS = Map.of(
            "重庆城区", List.of("万州区", "永川区"), "重庆郊县", List.of("城口县", "丰都县"),
            "成都市", List.of("锦江区", "双流区"), "乐山市", List.of("市中区", "犍为县"));

    /** Taps the wheel's row with the title, unless it is picked already. */
    static boolean pick(WheelPicker wheel, String title) {
        // Comparing with the selected position skips a tap on a row that is already picked; the
        // false result tells callers not to wait for the next wheel to refill, since it would not
        // change.
        int position = wheel.getData().indexOf(title);
        if (position == wheel.getSelectedItemPosition()) {
            return false;
        }
        ((ListView) wheel.getChildAt(0)).performItemClick(null, position, 0);
        // Lets pending work run, so the dependent wheel starts to refill before the caller's wait.
        Backend.settle();
        return true;
    }

    /** Whether the town wheel holds the towns of the city, as Set (the wheels fill in turn). */
    private static boolean townsOf(WheelPicker end, Object city) {
        // Compared as sets, so the order the wheel lists towns in does not matter. city must be a
        // key of TOWNS: any other value gives null, and the HashSet constructor throws
        // NullPointerException.
        return new HashSet<>(end.getData()).equals(new HashSet<>(TOWNS.get(city)));
    }

    /** Picks province, city and town in the address sheet now showing and confirms. */
    static void chooseArea(String province, String city, String town) throws Exception {
        Dialog sheet = null;
        // Keeps the last showing dialog that has the province wheel; if none is found, sheet stays
        // null and the lookups below throw.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.wheel_start) != null) {
                sheet = dialog;
            }
        }
        WheelPicker start = sheet.findViewById(R.id.wheel_start);
        WheelPicker mid = sheet.findViewById(R.id.wheel_mid);
        WheelPicker end = sheet.findViewById(R.id.wheel_end);
        // The sheet first shows the first city's towns, so this waits until the city wheel and the
        // town wheel agree before anything is picked.
        Backend.await(() -> !mid.getData().isEmpty() && townsOf(end, mid.getData().get(0)));
        if (pick(start, province)) {
            // After a province change, waits until the city list has the wanted city and the towns
            // match the new first city; otherwise the next pick could hit stale data.
            Backend.await(() -> mid.getData().contains(city) && townsOf(end, mid.getData().get(0)));
        }
        if (pick(mid, city)) {
            Backend.await(() -> townsOf(end, city));
        }
        pick(end, town);
        // tv_comfirm is the sheet's confirm id as spelled in the layout.
        Backend.click(sheet.findViewById(R.id.tv_comfirm));
    }

    private static String next(Activity activity) {
        // Returns the next started activity as "Name {extras}", the form the asserts below compare
        // against.
        return MallAtyTest.next();
    }

    @Test
    public void showsTheGoodsItsAreaAndOpensItsLinks() throws Exception {
        // An empty town id means no area is chosen, which the delivery checks below depend on.
        UserManager.setTownid("");
        GoodsDetailsAty details = open("3");
        // the spec price range, the flash sale countdown, the comment count, the shop
        assertEquals("¥59.90~129.00", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.cl_count).getVisibility());
        assertEquals("宝贝评价（4）", ((TextView) details.findViewById(R.id.tv_comment)).getText().toString());
        assertTrue(Backend.shows(details.getWindow().getDecorView(), "渝乡优品旗舰店"));
        // no area chosen: nothing can be bought yet
        TextView area = details.findViewById(R.id.tv_get_discount_desc);
        assertEquals("请选择配送区域", area.getText().toString());
        // The page reports no delivery on open when no area is set, and refuses the spec tap until
        // an area is chosen.
        assertEquals("该商品不在配送范围之内", Backend.popupText());
        Backend.click(details.findViewById(R.id.tv_sepc_desc));
        assertEquals("请先选择配送区域", Backend.popupText());

        // a town the shop does not deliver to, then one it does
        Backend.click(area);
        chooseArea("四川省", "乐山市", "犍为县");
        Backend.await(() -> "该地区不支持配送".equals(Backend.popupText()));
        // An area the shop does not deliver to is still written into the label, with a popup
        // saying delivery is not supported.
        assertEquals("四川省乐山市犍为县", area.getText().toString());
        Backend.click(area);
        chooseArea("重庆市", "重庆城区", "万州区");
        Backend.await(() -> "重庆市重庆城区万州区".equals(area.getText().toString()));

        // the stored town is sent when the page opens: the Leshan shop does not deliver to 永川区
        UserManager.setTownid("500118");
        // The town id is stored before opening, and the page resolves it to the full area name.
        // The spec refusal then differs from the one shown when no area is chosen.
        GoodsDetailsAty far = open("12");
        assertEquals("重庆市重庆城区永川区", ((TextView) far.findViewById(R.id.tv_get_discount_desc)).getText().toString());
        assertEquals("该商品不在配送范围之内", Backend.popupText());
        Backend.click(far.findViewById(R.id.tv_sepc_desc));
        assertEquals("当前区域不支持配送，请重新选择!", Backend.popupText());
        // the Chongqing shop delivers to 万州区
        UserManager.setTownid("500101");
        GoodsDetailsAty again = open("1");
        assertEquals("重庆市重庆城区万州区", ((TextView) again.findViewById(R.id.tv_get_discount_desc)).getText().toString());
        // The countdown block shows only for goods with a flash sale; goods 1 has none.
        assertEquals(View.GONE, again.findViewById(R.id.cl_count).getVisibility());

        // The first page still answers taps after later pages were opened; its comment and shop
        // links carry gid and sid.
        Backend.click(details.findViewById(R.id.tv_look_all));
        assertEquals("MallCommentAty {gid=3}", next(details));
        Backend.click(details.findViewById(R.id.tv_shop_look));
        assertEquals("ShopAty {sid=1}", next(details));
        // the Leshan shop has no service phone
        Backend.click(far.findViewById(R.id.tv_service));
        assertEquals("暂无服务电话", Backend.popupText());
        Backend.click(again.findViewById(R.id.iv_video_paly));
        // The video intent carries the goods name as the title and a URL that ends in the seeded
        // file.
        Intent video = shadowOf(again).getNextStartedActivity();
        assertEquals("明前绿茶 250g", video.getStringExtra("title"));
        assertTrue(video.getStringExtra("video").endsWith("files/green-tea.mp4"));
    }

    @Test
    public void aPriceWithOneDecimalDigitIsShownWhole() throws Exception {
        // 桂花米酒 (川西米酒坊) has no specs: a single price, "128.5"
        GoodsDetailsAty details = open("16");
        // A price with one decimal digit is shown as given, "128.5", and not padded to two digits
        // like the spec range above.
        assertEquals("¥128.5", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void anUnknownGoodsClosesThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", "999");
        GoodsDetailsAty details = Robolectric.buildActivity(GoodsDetailsAty.class, intent).setup().get();
        // For an id the backend does not know, the page closes itself and shows why.
        Backend.await(details::isFinishing);
        assertEquals("商品不存在或已下架", Backend.popupText());
    }

    @Test
    public void collectingKeepsTheGoodsForTheUser() throws Exception {
        // logged out, collecting asks for the login
        UserManager.setToken("");
        GoodsDetailsAty guest = open("4");
        Backend.click(guest.findViewById(R.id.iv_collection));
        // peek leaves the intent in place so that the next line can still take it.
        Backend.await(() -> shadowOf(guest).peekNextStartedActivity() != null);
        assertEquals(LoginAty.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Backend.logIn("13800011401");
        GoodsDetailsAty details = open("4");
        ImageView icon = details.findViewById(R.id.iv_collection);
        // getCreatedFromResId shows which drawable the icon was built from: nor for not collected,
        // pre for collected.
        assertEquals(R.drawable.iv_collection_nor, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Backend.click(icon);
        Backend.await(() -> "收藏成功".equals(Backend.popupText()));
        // the user's collections list it, and the browsing history has the goods opened
        MyCollectionAty collections = Robolectric.buildActivity(MyCollectionAty.class).setup().get();
        // The collections screen is filtered by area through a popup list; the loop taps the row
        // showing "精品商城" before switching to the goods tab.
        Backend.click(collections.findViewById(R.id.tv_search));
        RecyclerView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        MallAtyTest.layOut(areas);
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            if (Backend.shows(areas.findViewHolderForAdapterPosition(i).itemView, "精品商城")) {
                Backend.click(areas.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        ((TabLayout) collections.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Backend.await(() -> Backend.shows(collections.findViewById(R.id.recycler_view), "红心猕猴桃 12枚"));
        MyBrowserHistoryAty history = Robolectric.buildActivity(MyBrowserHistoryAty.class).setup().get();
        // Opening goods 4 while logged in added it to the browsing history.
        Backend.await(() -> Backend.shows(history.findViewById(R.id.recycler_view), "红心猕猴桃 12枚"));

        // kept: the page opened again shows it collected, and uncollecting it is accepted once
        GoodsDetailsAty again = open("4");
        ImageView kept = again.findViewById(R.id.iv_collection);
        // A freshly opened page loads the collected state from the server.
        assertEquals(R.drawable.iv_collection_pre, shadowOf(kept.getDrawable()).getCreatedFromResId());
        Backend.click(kept);
        Backend.await(() -> "已取消收藏".equals(Backend.popupText()));
        // The first page still shows the goods as collected, but the second page has already
        // removed it, so the server refuses this tap.
        Backend.click(icon);
        Backend.await(() -> "未收藏该商品".equals(Backend.popupText()));
        GoodsDetailsAty third = open("4");
        // A third page shows the goods as not collected, so the refused tap did not collect it
        // again.
        assertEquals(R.drawable.iv_collection_nor, shadowOf(((ImageView) third.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
    }
}
