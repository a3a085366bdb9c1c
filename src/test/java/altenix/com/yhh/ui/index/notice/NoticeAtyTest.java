/*
 * Opens NoticeAty and waits for exactly three notices. It lays the list out so its rows exist as
 * children, then taps the last row and follows the started Intent into NoticeDetailsAty. The
 * detail screen is checked for the body loaded into its WebView and for its title, publisher and
 * time fields.
 */
package altenix.com.yhh.ui.index.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * The notices: the list from home/notice/notice, newest first, and a notice's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAtyTest {

    @Test
    public void theListShowsTheNoticesAndARowOpensItsDetail() throws Exception {
        Backend.start();
        NoticeAty list = Robolectric.buildActivity(NoticeAty.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The wait is on exactly three rows, so a partial load keeps it waiting instead of letting
        // it pass.
        Backend.await(() -> Backend.rows(rows) == 3);
        // Measure and layout at a fixed 1080 by 1920 make the RecyclerView create its row views,
        // so getChildAt can return them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // With the newest first, 活动通知 is child 0 and 配送说明 is child 2.
        assertEquals("活动通知", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("配送说明", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());

        // Child 2 is the notice whose n_id is 3, and the started Intent must carry that id.
        Backend.click(rows.getChildAt(2));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailsAty.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("n_id"));
        // The detail is built from the recorded Intent itself, which shows that its extras are
        // enough to load the notice.
        NoticeDetailsAty detail = Robolectric.buildActivity(NoticeDetailsAty.class, open).setup().get();
        WebView web = detail.findViewById(R.id.web_view);
        // ShadowWebView's last-load data stays null until the activity passes the body to the
        // WebView through loadData.
        Backend.await(() -> shadowOf(web).getLastLoadData() != null);
        // The test looks for one phrase inside the loaded data, not for the whole of it.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("48小时内发货"));
        assertEquals("配送说明", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("客服中心", ((TextView) detail.findViewById(R.id.tv_platform)).getText().toString());
        assertEquals("2026-11-20 08:00:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
    }
}
