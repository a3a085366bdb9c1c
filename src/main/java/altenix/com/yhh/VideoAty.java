/*
 * Plays one video with GSYVideoPlayer. initData reads the URL and title from the intent and sets
 * up the player. The player's back button finishes the screen, and playback starts at once. The
 * lifecycle overrides pause and resume the player with the activity and release all players when
 * it is destroyed.
 */
package altenix.com.yhh;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import altenix.com.yhh.app.BaseAty;

/**
 * Plays the video named by the "video" extra, with the "title" extra as its title.
 */
public class VideoAty extends BaseAty {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;

    @Override
    public int getLayoutId() {
        return R.layout.video_aty;
    }

    @Override
    public void initData() {
        String video = getIntent().getStringExtra("video");
        String title = getIntent().getStringExtra("title");
        // The true flag tells the player to cache the video while it plays.
        videoPlayer.setUp(video, true, title);
        videoPlayer.getBackButton().setOnClickListener(v -> finish());
        videoPlayer.startPlayLogic();
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; releaseAllVideos stops every player the manager holds, not
        // only this one.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
