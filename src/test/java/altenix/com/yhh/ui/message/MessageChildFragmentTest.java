/*
 * Opens the main screen from the package's launch intent, switches the bottom bar to its second
 * tab and finds the message list of the child fragment whose type is "0". Once the list holds
 * three rows, it is measured and laid out at a fixed 1080 by 1920, so its children exist in order
 * and the first and last titles can be checked. Clicking the first row must start WebAty with the
 * extras checked below, and that page must load its HTML and the title. The same intent opened as
 * another user must bring up the 消息不存在 popup.
 */
package altenix.com.yhh.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.MainActivity;
import altenix.com.yhh.R;
import altenix.com.yhh.WebAty;

/**
 * The 消息 tab: the system messages for everyone and for the user, newest first, and a
 * message's page (WebAty type "1").
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChildFragmentTest {

    @Test
    public void theUserSeesTheirMessagesAndOpensOne() throws Exception {
        Backend.start();
        Backend.logIn("13800011302");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("altenix.com.yhh");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(1);
        Backend.settle();
        RecyclerView[] rows = new RecyclerView[1];
        // The list is looked up again on each check, because the fragment's view may not exist yet
        // when waiting starts.
        Backend.await(() -> (rows[0] = visibleList(main)) != null && Backend.rows(rows[0]) == 3);
        rows[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView has no child views, and getChildAt would
        // return null.
        rows[0].layout(0, 0, 1080, 1920);
        assertEquals("订单已发货", ((TextView) rows[0].getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Row 0 holding 订单已发货 and row 2 holding 系统升级通知 show the newest-first order.
        assertEquals("系统升级通知", ((TextView) rows[0].getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        Backend.click(rows[0].getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("type"));
        assertEquals("3", open.getStringExtra("info"));
        WebAty page = Robolectric.buildActivity(WebAty.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        Backend.await(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("顺丰"));
        assertEquals("订单已发货", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // another user's message is not theirs to read
        Backend.logIn("13800011301");
        // Same intent, now opened under a different user to whom the message does not belong.
        Robolectric.buildActivity(WebAty.class, open).setup();
        Backend.await(() -> "消息不存在".equals(Backend.popupText()));
    }

    /** The message list of the shown tab: the first laid-out RecyclerView under the 消息 pager. */
    private static RecyclerView visibleList(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                    // Only the type "0" child whose view has been created counts. The method
                    // returns null until it exists, and the caller's wait then checks again.
                    if (child instanceof MessageChildFragment && "0".equals(child.getArguments().getString("type"))
                            && child.getView() != null) {
                        return child.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        return null;
    }
}
