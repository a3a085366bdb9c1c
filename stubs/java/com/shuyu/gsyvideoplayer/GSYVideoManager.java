// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the stand-in players play nothing,
// so releaseAllVideos has nothing to release.
package com.shuyu.gsyvideoplayer;

public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }
}
