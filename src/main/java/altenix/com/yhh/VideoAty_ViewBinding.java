/*
 * Links VideoAty's videoPlayer and activityPlay fields to the video_player and activity_play views
 * and nulls both on unbind. Binding throws if either view is missing or has the wrong type.
 */
package altenix.com.yhh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoAty_ViewBinding implements Unbinder {
  private VideoAty target;

  @UiThread
  public VideoAty_ViewBinding(VideoAty target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAty_ViewBinding(VideoAty target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAty target = this.target;
    // A binder can be unbound only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.activityPlay = null;
  }
}
