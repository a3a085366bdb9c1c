// Stand-in for ShareSDK's OnekeyShare (not served): collects what ShareUtils sets; show() shares
// to no platform and contacts nothing, it only logs what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {

    private String title;
    private String url;
    private String platform;

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setSilent(boolean silent) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share to " + platform + ": " + title + " " + url);
    }
}
