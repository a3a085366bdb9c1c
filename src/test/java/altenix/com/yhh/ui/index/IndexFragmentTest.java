/*
 * Covers the home tab inside MainActivity: the seeded page, each promotion jump, the search type
 * popup, the three-level area sheet and the QR scan. openTheApp launches the app, waits for the
 * two recommendation tabs as the sign the page has loaded, and discards one started intent left
 * over from startup. Each check clicks a view, then next() settles and takes the next started
 * intent. opens() compares that intent's target class and its string extras, which are given as
 * name/value pairs. laidOut forces RecyclerView layout so rows exist to click and read.
 */
package altenix.com.yhh.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.tabs.TabLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import altenix.com.yhh.Backend;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;
import altenix.com.yhh.ui.index.judge.JudgeDetailsAty;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;
import altenix.com.yhh.ui.index.mall.GoodsListAty;
import altenix.com.yhh.ui.index.mall.MallAty;
import altenix.com.yhh.ui.index.mall.OptimizationAty;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.ui.index.notice.NoticeDetailsAty;
import altenix.com.yhh.ui.index.rural.RuralAty;
import altenix.com.yhh.ui.index.rural.stay.StayGoodsDetailsAty;
import altenix.com.yhh.ui.index.rural.stay.StayListAty;
import altenix.com.yhh.ui.index.rural.stay.StayShopAty;
import altenix.com.yhh.ui.mine.SearchAty;
import altenix.com.yhh.utils.UserManager;

/**
 * The home tab: the page from home/index/appIndex, its promotion jumps, the recommended rural
 * goods tabs, the sections, the search type, the area choice and the QR scan.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * Set anew for each test by openTheApp.
     */
    private MainActivity main;

    @Before
    public void openTheApp() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Camera is granted for the scanner and coarse location for the area choice, so neither
        // flow stops to ask.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TabLayout kinds = main.findViewById(R.id.tab_layout);
        Backend.await(() -> kinds.getTabCount() == 2);
        // Removes one intent from the queue, so later next() calls start from what the test itself
        // caused.
        shadowOf(main).getNextStartedActivity();
    }

    /**
     * Settles first so a click's asynchronous work has run, then takes one intent from the queue.
     * It fails with "no screen opened" when nothing was started.
     */
    private Intent next() {
        Backend.settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }

    private void click(int id) {
        Backend.click(main.findViewById(id));
    }

    /** The intent opens the screen with these extras (name, value, ...). */
    private static void opens(Intent intent, Class<? extends Activity> screen, String... extras) {
        // Extras come in pairs: "gid", "1" checks that getStringExtra("gid") equals "1". An
        // expected "" requires the extra to be present and empty, because an absent extra gives
        // null. An odd number of extras throws ArrayIndexOutOfBoundsException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            // The extra's name is used as the assertion message, so a failure says which extra
            // differed.
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    /**
     * Same forced layout as the other tests: rows exist only within the 1080 by 1920 area.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Lays the list out on every call, so titles can be read straight after the data changes.
     */
    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) laidOut(list).getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homePageShowsTheSeedAndTheTabsSwapTheRecommendedGoods() {
        RecyclerView goods = main.findViewById(R.id.recycler_view);
        assertEquals("湖畔农家小院", rowTitle(goods, 0));
        assertEquals("茶园木屋", rowTitle(goods, 1));
        // Prices show the yuan sign and two decimals.
        assertEquals("¥298.00", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        ViewGroup ticker = main.findViewById(R.id.noticeView);
        // The ticker holds one view for each of the two seeded notices.
        assertEquals(2, ticker.getChildCount());
        assertEquals("新用户注册即送优惠券活动通知",
                ((TextView) ticker.getChildAt(0).findViewById(R.id.item_home_notice_content)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_index_decorate).getVisibility());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Backend.settle();
        // The second recommendation tab rebuilds the list with a single goods, whose row opens
        // StayGoodsDetailsAty with gid "3".
        assertEquals(1, laidOut(goods).getChildCount());
        assertEquals("土蜂蜜 500g", rowTitle(goods, 0));
        Backend.click(goods.getChildAt(0));
        opens(next(), StayGoodsDetailsAty.class, "gid", "3");

        Backend.click(ticker.getChildAt(1));
        opens(next(), NoticeDetailsAty.class, "n_id", "1");
        // The tasting section's first child is a ViewPager, and its first page opens the judge
        // details for a_id "3".
        ViewPager tasting = (ViewPager) ((ViewGroup) main.findViewById(R.id.recycler_index_decorate)).getChildAt(0);
        Backend.click(tasting.getChildAt(0));
        opens(next(), JudgeDetailsAty.class, "a_id", "3");
    }

    @Test
    public void everyPromotionOpensItsScreenWithItsIds() throws Exception {
        // the banner's pages, each to its screen
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // A limit of 6 keeps the six banner pages created as children so each one can be clicked
        // in turn.
        pages.setOffscreenPageLimit(6);
        Backend.settle();
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            Backend.click(pages.getChildAt(i));
            Intent intent = next();
            opened.put(intent.getComponent().getClassName(), intent);
        }
        // Keying by class name means six entries prove six different screens were opened, with no
        // two banner pages going to the same one.
        assertEquals(6, opened.size());
        opens(opened.get(GoodsDetailsAty.class.getName()), GoodsDetailsAty.class, "gid", "1");
        opens(opened.get(StayGoodsDetailsAty.class.getName()), StayGoodsDetailsAty.class, "gid", "1");
        opens(opened.get(WebAty.class.getName()), WebAty.class, "type", "5",
                "info", Backend.start().baseUrl() + "files/spring-festival.png");
        // The empty coupon_id and cid must be present as empty strings, not missing.
        opens(opened.get(GoodsListAty.class.getName()), GoodsListAty.class, "type", "1", "title", "商品列表",
                "activity_id", "1", "coupon_id", "", "cid", "");
        opens(opened.get(StayListAty.class.getName()), StayListAty.class, "coupon_id", "1", "activity_id", "", "cat_ids", "");
        opens(opened.get(ShopAty.class.getName()), ShopAty.class, "sid", "2");

        // the middle slots and the destinations
        click(R.id.iv_get_coupons);
        // This intent is kept so CouponCenterAty can be built from it at the end.
        Intent coupons = next();
        opens(coupons, CouponCenterAty.class);
        click(R.id.iv_left);
        opens(next(), GoodsListAty.class, "type", "3", "title", "限时秒杀");
        click(R.id.iv_right);
        opens(next(), OptimizationAty.class, "id", "1");
        // The three destination slots open StayShopAty for store ids in order: i 0 gives "1", i 2
        // gives "3".
        int[] destinations = {R.id.iv_left_action, R.id.iv_right_top, R.id.iv_right_bot};
        for (int i = 0; i < 3; i++) {
            click(destinations[i]);
            opens(next(), StayShopAty.class, "store_id", String.valueOf(i + 1));
        }
        // the sections and the coupon centre
        click(R.id.tv_index_mall);
        opens(next(), MallAty.class);
        click(R.id.tv_index_rural);
        opens(next(), RuralAty.class);
        click(R.id.tv_index_coupon);
        opens(next(), CouponCenterAty.class);
        CouponCenterAty centre = Robolectric.buildActivity(CouponCenterAty.class, coupons).setup().get();
        // With no coupon on offer, the centre shows its empty-state text.
        assertTrue(Backend.shows(centre.getWindow().getDecorView(), "暂无可领取的优惠券"));
    }

    @Test
    public void theSearchTypePopupChoosesWhatTheSearchLooksFor() {
        click(R.id.et_search);
        // The default search type is "1". Picking row 1, 美丽乡村, makes the next search open with
        // "type" "2".
        opens(next(), SearchAty.class, "type", "1");
        click(R.id.tv_search_type);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView kinds = laidOut(popup.getContentView().findViewById(R.id.recycler_view));
        assertEquals("美丽乡村", ((TextView) kinds.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        Backend.click(kinds.getChildAt(1));
        assertEquals("美丽乡村", ((TextView) main.findViewById(R.id.tv_search_type)).getText().toString());
        click(R.id.et_search);
        opens(next(), SearchAty.class, "type", "2");
    }

    @Test
    public void theAreaSheetFillsEachLevelFromTheOneAboveIt() throws Exception {
        click(R.id.tv_location);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelPicker provinces = sheet.findViewById(R.id.wheel_start);
        WheelPicker cities = sheet.findViewById(R.id.wheel_mid);
        WheelPicker towns = sheet.findViewById(R.id.wheel_end);
        // Two towns under the first city of the first province mark the sheet's initial load as
        // done.
        Backend.await(() -> towns.getData().size() == 2);
        assertEquals("重庆市", provinces.getData().get(0));
        assertEquals("重庆城区", cities.getData().get(0));
        assertEquals("万州区", towns.getData().get(0));

        ((ListView) provinces.getChildAt(0)).performItemClick(null, 1, 1);
        // Choosing province 1 refills cities and then towns from the first new city. The first
        // town changing to 锦江区 shows that both levels were reloaded.
        Backend.await(() -> "锦江区".equals(towns.getData().get(0)));
        assertEquals("成都市", cities.getData().get(0));
        assertEquals("乐山市", cities.getData().get(1));
        ((ListView) cities.getChildAt(0)).performItemClick(null, 1, 1);
        Backend.await(() -> "市中区".equals(towns.getData().get(0)));
        ((ListView) towns.getChildAt(0)).performItemClick(null, 1, 1);
        // Town 1 of city 1 of province 1 is 犍为县. Confirming shows it in tv_location and stores its
        // code 511123 through UserManager.
        Backend.click(sheet.findViewById(R.id.tv_comfirm));
        assertEquals("犍为县", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("511123", UserManager.getTownid());
    }

    /** Scans the text: the scanner stand-in hands it back to the home tab. */
    private void scan(String text) {
        click(R.id.iv_scan);
        Intent scanner = next();
        opens(scanner, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scanner).putExtra("result_string", text)).setup().get();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Backend.settle();
    }

    @Test
    public void aScannedPcCodeLogsThePcInOnceAndLinksOpenTheirScreens() throws Exception {
        Backend.logIn("13800011305");
        // A JSON object with "sn" is a PC login code; confirming the dialog logs the PC in.
        scan("{\"sn\":\"QR13PENDING1\"}");
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否在PC端登录？"));
        Backend.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Backend.await(() -> "登录成功".equals(Backend.popupText()));

        // the code is used now; an unknown one is refused too, and a text that is no code
        scan("{\"sn\":\"QR13PENDING1\"}");
        // A used code and an unknown code are refused with different messages. The array text's
        // 二维码异常 is asserted without waiting.
        Backend.await(() -> "二维码已失效，请刷新后重试".equals(Backend.popupText()));
        scan("{\"sn\":\"QR13NONE\"}");
        Backend.await(() -> "二维码无效".equals(Backend.popupText()));
        scan("[1,2]");
        assertEquals("二维码异常", Backend.popupText());

        // Link codes carry type and rid: 1 opens a shop, 2 goods, 3 a stay shop with day "1", and
        // 4 stay goods. rid is passed on as each screen's id extra.
        scan("http://qr.example/app?type=1&rid=2");
        opens(next(), ShopAty.class, "sid", "2");
        scan("http://qr.example/app?type=2&rid=3");
        opens(next(), GoodsDetailsAty.class, "gid", "3");
        scan("http://qr.example/app?type=3&rid=1");
        opens(next(), StayShopAty.class, "store_id", "1", "day", "1");
        scan("http://qr.example/app?type=4&rid=2");
        opens(next(), StayGoodsDetailsAty.class, "gid", "2");
    }
}
