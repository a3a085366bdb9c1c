/*
 * Opens WebAty with "type" "3" and a tracking URL in "info". The title must become 查看物流 and the
 * WebView must load exactly that URL. No Backend.start() call is made, because the page address
 * comes from the intent alone.
 */
package altenix.com.yhh;

import static org.junit.Assert.assertEquals;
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
 * 查看物流 as the mall order screens open it: WebAty type "3" loads the express page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAtyLogisticsTest {

    @Test
    public void theLogisticsPageLoadsTheExpressUrl() {
        String express = "https://express.example/track?waybill=SF1301";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebAty.class).putExtra("type", "3").putExtra("info", express);
        WebAty page = Robolectric.buildActivity(WebAty.class, open).setup().get();
        assertEquals("查看物流", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // getLastLoadedUrl reflects loadUrl, so this shows the URL was navigated to, unlike the
        // agreement in WebAtyTest, which arrives as loaded data.
        assertEquals(express, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
