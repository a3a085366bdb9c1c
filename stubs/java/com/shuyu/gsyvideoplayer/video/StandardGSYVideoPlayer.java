// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a plain renderer stand-in
// that plays nothing. It is a FrameLayout (VideoAty's layout holds it as @id/video_player) with a
// top bar (a back button and the title given to setUp) over a dark area that shows the URL and
// whether it was told to play or pause.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleTextView;
    private final TextView screen;
    private String url = "";

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(backButton);
        bar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Keeps the URL and shows the title; cacheWithPlay has no meaning here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        screen.setText(url);
        return true;
    }

    public void startPlayLogic() {
        screen.setText("\u25B6 " + url);
    }

    public void onVideoPause() {
        screen.setText("\u2016 " + url);
    }

    public void onVideoResume() {
        startPlayLogic();
    }

    public ImageView getBackButton() {
        return backButton;
    }
}
