/*
 * Opens the merchant entry screen for a logged-in user and checks three things: the web view is
 * loaded with the notice text from the server, the title is set, and tapping tv_add copies a fixed
 * link to the clipboard and shows a success toast.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Merchant entry: the words and text the server keeps; the link copies.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantEntryAtyTest {

    @Test
    public void entryPageShowsTheTextAndCopiesTheLink() throws Exception {
        Backend.start();
        Backend.logIn("13800011920");
        MerchantEntryAty aty = Robolectric.buildActivity(MerchantEntryAty.class).setup().get();
        WebView web = aty.findViewById(R.id.web_view);
        // getLastLoadData stays null until the screen calls loadData, so this waits out the
        // asynchronous fetch.
        Backend.await(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("商家入驻须知"));
        assertEquals("商家入驻", ((TextView) aty.findViewById(R.id.tv_title)).getText().toString());

        Backend.click(aty.findViewById(R.id.tv_add));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The clip is read back from the system clipboard service, where the tap put it.
        ClipboardManager clipboard = (ClipboardManager) aty.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://merchant.example.com/entry", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
