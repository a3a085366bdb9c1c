/*
 * Opens GoodsDetailsAty for goods "1" and waits until the seeded title and the video icon are both
 * there. Clicking the icon must start VideoAty with the server's file address in "video". VideoAty
 * is then built from that same intent, and its player must show the title and a play line built
 * from the address. Finally the player's back button must finish the activity.
 */
package altenix.com.yhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.ui.index.mall.GoodsDetailsAty;

/**
 * The video page as the goods page opens it: the player stand-in shows the goods' title and
 * video address; its back button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAtyTest {

    @Test
    public void theGoodsVideoOpensAndGoesBack() throws Exception {
        Backend.start();
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsAty.class).putExtra("gid", "1");
        GoodsDetailsAty details = Robolectric.buildActivity(GoodsDetailsAty.class, goods).setup().get();
        // Both conditions are checked so the click lands on a page whose goods data has arrived,
        // not just one whose layout exists.
        Backend.await(() -> details.findViewById(R.id.iv_video_paly) != null
                && Backend.shows(details.getWindow().getDecorView(), "明前绿茶 250g"));
        Backend.click(details.findViewById(R.id.iv_video_paly));
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoAty.class.getName(), open.getComponent().getClassName());
        // The expected address is the server's base URL followed by files/green-tea.mp4.
        assertEquals(Backend.start().baseUrl() + "files/green-tea.mp4", open.getStringExtra("video"));

        VideoAty video = Robolectric.buildActivity(VideoAty.class, open).setup().get();
        assertTrue(Backend.shows(video.getWindow().getDecorView(), "明前绿茶 250g"));
        // The play line is the ▶ sign, a space and the full video address taken from the intent.
        assertTrue(Backend.shows(video.getWindow().getDecorView(), "\u25B6 " + open.getStringExtra("video")));
        Backend.click(((StandardGSYVideoPlayer) video.findViewById(R.id.video_player)).getBackButton());
        assertTrue(video.isFinishing());
    }
}
