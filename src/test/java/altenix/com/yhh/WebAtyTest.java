/*
 * Opens WebAty with "type" "4", which fetches the agreement from the server. The test checks that
 * the WebView receives HTML data containing 用户服务协议 and that the title bar shows the same title.
 */
package altenix.com.yhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The agreement page shows the title and text the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAtyTest {

    @Test
    public void agreementShowsTheServersText() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAty.class).putExtra("type", "4");
        WebAty aty = Robolectric.buildActivity(WebAty.class, intent).setup().get();
        WebView web = aty.findViewById(R.id.webview);
        // The text arrives asynchronously through loadData rather than loadUrl, so the test waits
        // for getLastLoadData to become non-null before reading it.
        Backend.await(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("用户服务协议"));
        assertEquals("用户服务协议", ((TextView) aty.findViewById(R.id.tv_title)).getText().toString());
    }
}
