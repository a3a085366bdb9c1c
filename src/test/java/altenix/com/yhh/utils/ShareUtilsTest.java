/*
 * Opens GoodsDetailsAty for goods id 1 and waits for its title. It then opens the share dialog
 * from the menu and clicks the third platform row. Finally it checks the log: OnekeyShare.show
 * writes "share to <platform>: <title> <url>" under the tag OnekeyShare, so the platform name and
 * a link in one entry show what ShareUtils passed on.
 */
package altenix.com.yhh.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;

/**
 * Sharing from the goods page's share sheet reaches the share stand-in (which only logs) with
 * the goods' share link and the chosen platform.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void theShareSheetSharesTheGoodsLinkToThePlatform() throws Exception {
        Backend.start();
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", "1");
        GoodsDetailsAty details = Robolectric.buildActivity(GoodsDetailsAty.class, goods).setup().get();
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "明前绿茶 250g"));
        shadowOf(details).clickMenuItem(R.id.menu_share);
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's RecyclerView has no child rows until it is measured and laid out, so
        // getChildAt would return null without this.
        platforms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        platforms.layout(0, 0, 1080, 1920);
        // Clearing the log first means only entries written by this click can satisfy the
        // assertion.
        ShadowLog.clear();
        // Child index 2 is the row the assertion expects to share to WechatMoments.
        Backend.click(platforms.getChildAt(2));
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").stream()
                .anyMatch(log -> log.msg.startsWith("share to WechatMoments:") && log.msg.contains("http")));
    }
}
