/*
 * Robolectric tests drive the tasting-activity screens against a Backend that is started again
 * before each test. The shared open helper builds the detail for an activity id and waits until
 * the claimed-count label has loaded, so every assertion reads loaded data. The tests follow the
 * list to the detail, the ticket claim through to the success screen, server refusals for a repeat
 * claim and for a sold-out activity, the certificates dialog, the navigation sheet, the shop link,
 * and a map app registered in the package manager. Login and location sit in Backend and
 * UserManager and carry over between pages opened in one test, so the order of logIn and open
 * calls decides which user sends each request.
 */
package altenix.com.yhh.ui.index.judge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.mall.ShopAty;
import altenix.com.yhh.utils.UserManager;

/**
 * A tasting activity: its detail (distance from the user's fix), the ticket claim (one per user
 * and activity, while tickets are left), the certificates, navigation and the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class JudgeDetailsAtyTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test's screens load from a freshly started backend
        // rather than from state left by an earlier test.
        Backend.start();
    }

    /** The detail of the activity as the list or the home banner opens it, loaded. */
    private static JudgeDetailsAty open(String aId) throws Exception {
        // "a_id" is the same key the list puts in the intent it starts, which the first test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JudgeDetailsAty.class).putExtra("a_id", aId);
        JudgeDetailsAty detail = Robolectric.buildActivity(JudgeDetailsAty.class, intent).setup().get();
        // tv_num starts with "已领" only once the detail has loaded, so callers can read labels
        // without racing the load; the claim test's substring(2) relies on this two-character
        // prefix.
        Backend.await(() -> text(detail, R.id.tv_num).startsWith("已领"));
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        // Casts unchecked: an id that is not a TextView throws ClassCastException, and an id
        // absent from the layout gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListOpensADetailWithTheDistanceFromTheUsersFix() throws Exception {
        JudgeAty list = Robolectric.buildActivity(JudgeAty.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(rows) == 3);
        // A RecyclerView creates child views only after measure and layout; at an exact 1080x1920
        // all three rows are laid out, so getChildAt(2) is the third row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("明前绿茶品鉴会", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        Backend.click(rows.getChildAt(2));
        // The click does not launch anything under Robolectric; the shadow records the intent, and
        // reading it also removes it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("a_id"));

        // The location is stored before the detail opens because the distance label ("1.1km") is
        // computed from this point when the page loads.
        UserManager.setLongitude("108.400");
        UserManager.setLatitude("30.800");
        JudgeDetailsAty detail = open("1");
        assertEquals("明前绿茶品鉴会", text(detail, R.id.tv_title));
        assertEquals("50", text(detail, R.id.tv_has_num));
        assertEquals("山城茶舍", text(detail, R.id.tv_shop_name));
        assertEquals("1.1km", text(detail, R.id.tv_address_location));
        assertEquals("渝乡优品旗舰店", text(detail, R.id.tv_shop_name_bot));
        assertEquals("立即领取", text(detail, R.id.tv_confirm));

        // no offline store and no certificates: those blocks are hidden; no fix: no distance
        UserManager.setLongitude("");
        // With longitude emptied, the detail has no usable location and hides the distance.
        // Activity 2 has no offline store and no certificates, so the tag block and the arrow are
        // GONE as well.
        JudgeDetailsAty online = open("2");
        assertEquals(View.GONE, online.findViewById(R.id.cl_tag).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.tv_address_location).getVisibility());
    }

    @Test
    public void aUserClaimsOneTicketAndAFullActivityIsRefused() throws Exception {
        Backend.logIn("13800011306");
        JudgeDetailsAty detail = open("1");
        // Drops the two-character "已领" prefix, so "已领12" parses to 12; the count is checked
        // relative to this value later.
        int before = Integer.parseInt(text(detail, R.id.tv_num).substring(2));
        Backend.click(detail.findViewById(R.id.tv_confirm));
        // A one-element array lets the lambda keep the intent it finds. getNextStartedActivity
        // removes the intent it returns, so the first non-null result has to be stored.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(JudgeSuccessAty.class.getName(), next[0].getComponent().getClassName());
        JudgeSuccessAty success = Robolectric.buildActivity(JudgeSuccessAty.class, next[0]).setup().get();
        assertTrue(text(success, R.id.tv_ticket_sn).startsWith("券码：TK1-"));
        assertEquals("门店：山城茶舍", text(success, R.id.tv_store));
        Backend.click(success.findViewById(R.id.tv_finish));
        assertTrue(success.isFinishing());

        // the page is not reloaded: a second tap is refused by the server
        Backend.click(detail.findViewById(R.id.tv_confirm));
        // The old page was not reloaded and still offers the claim, so this tap reaches the
        // server, which refuses a second ticket for the same user and activity.
        Backend.await(() -> "您已领取过该活动的品鉴券".equals(Backend.popupText()));
        JudgeDetailsAty again = open("1");
        // A fresh page shows the count raised by exactly one and the button relabelled, so the
        // refused tap did not count.
        assertEquals("已领" + (before + 1), text(again, R.id.tv_num));
        assertEquals("已领取", text(again, R.id.tv_confirm));

        // the last ticket goes to another user while this one has the page open
        Backend.logIn("13800011307");
        // This user opens activity 3 while a ticket is still left; the page stays open, unchanged,
        // while another user claims.
        JudgeDetailsAty late = open("3");
        Backend.logIn("13800011308");
        JudgeDetailsAty first = open("3");
        Backend.click(first.findViewById(R.id.tv_confirm));
        // A started activity (the success screen) confirms the other user's claim went through
        // before the late user taps.
        Backend.await(() -> shadowOf(first).getNextStartedActivity() != null);
        Backend.logIn("13800011307");
        // The stale page still offers the claim; the server answers that the tickets are gone, and
        // a reopened page shows the same text on its button.
        Backend.click(late.findViewById(R.id.tv_confirm));
        Backend.await(() -> "品鉴券已领完".equals(Backend.popupText()));
        assertEquals("品鉴券已领完", text(open("3"), R.id.tv_confirm));
    }

    @Test
    public void certificatesNavigationAndTheShop() throws Exception {
        JudgeDetailsAty detail = open("1");
        Backend.click(detail.findViewById(R.id.iv_arrow));
        // The dialog's list is checked as well, because the latest dialog can be showing before
        // its content is set.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        RecyclerView certificates = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Backend.await(() -> Backend.rows(certificates) == 2);
        // Measured and laid out like the list above, so that rows 0 and 1 exist as children.
        certificates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        certificates.layout(0, 0, 1080, 1920);
        assertEquals("正品保障", ((TextView) certificates.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("乡村好物由产地直接发货", ((TextView) certificates.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // Dismissed so that getLatestDialog after the next tap returns the navigation sheet.
        ShadowDialog.getLatestDialog().dismiss();

        Backend.click(detail.findViewById(R.id.tv_go_to));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        Backend.click(sheet.findViewById(R.id.ll_gaode_map));
        // The missing Gaode app is reported through Backend.popupText, while the missing Baidu app
        // is reported as a toast, so each is read from its own source.
        assertEquals("没有安装高德地图客户端", Backend.popupText());
        Backend.click(sheet.findViewById(R.id.ll_baidu_map));
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();

        Backend.click(detail.findViewById(R.id.tv_shop_look));
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopAty.class.getName(), shop.getComponent().getClassName());
        // The shop is opened with "sid" "1", the shop of activity 1.
        assertEquals("1", shop.getStringExtra("sid"));
    }

    /** With Baidu Map installed, its entry opens the activity's place there. */
    @Test
    public void anInstalledBaiduMapOpensThePlace() throws Exception {
        ComponentName map = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.MapActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter takes VIEW intents in the default category with the baidumap scheme, so the
        // package manager resolves the place intent to the registered activity.
        filter.addDataScheme("baidumap");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(map);
        packages.addIntentFilterForActivity(map, filter);
        JudgeDetailsAty detail = open("1");
        Backend.click(detail.findViewById(R.id.tv_go_to));
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_baidu_map));
        // A null toast shows the not-installed branch was skipped.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", next.getPackage());
        assertTrue(next.getDataString().startsWith("baidumap://map/marker?location="));
    }
}
