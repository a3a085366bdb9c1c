/*
 * Checks BaseActivity's offline path under Robolectric. The shadow ConnectivityManager reports a
 * disconnected Wi-Fi network before the activity is built. The test then finds the load layout
 * under android.R.id.content: its first child is the screen's content and its second the error
 * page. After the saved network info is restored, a click on the error page must call requestData
 * once and swap the two pages back.
 */
package altenix.com.inory.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import altenix.com.inory.R;

/**
 * A screen without network shows the error page instead of its content and requests nothing; a
 * click on the page, once the network is back, requests and shows the content again.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Counts requestData calls, so the test can tell whether the base class asked for data.
     */
    public static class Host extends BaseActivity {
        int requests;

        @Override
        public void requestData() {
            requests++;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_loding;
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void offlineShowsTheErrorPageAndAClickReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info Robolectric starts with, saved so that it can be restored
        // before the click.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false,
                NetworkInfo.State.DISCONNECTED));
        // setup runs create, start and resume, so the base class's start-up network check has
        // already happened.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The first child of the content frame is the load layout, with the content at index 0 and
        // the error page at index 1.
        ViewGroup load = (ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        View content = load.getChildAt(0);
        View error = load.getChildAt(1);
        assertEquals(0, host.requests);
        assertTrue(error.isShown());
        assertFalse(content.isShown());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // performClick runs the click listener at once, so the request count and visibility can be
        // checked straight after.
        error.performClick();
        assertEquals(1, host.requests);
        assertTrue(content.isShown());
        assertFalse(error.isShown());
    }
}
