/*
 * Builds a focusable PopupWindow from a layout resource through a Builder that records size,
 * animation, touch and dimming settings and applies them in create(). create() inflates the layout
 * and lets the caller's ViewInterface wire up its views. When the context is an Activity and the
 * level is not 1, create() lowers that activity's window alpha at once and restores it to 1 on
 * dismiss. create() does not show the popup; the caller does.
 */
package altenix.com.inory.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: the Builder inflates it, hands the view to the
 * ViewInterface to fill, and dims the activity behind it while it shows.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Receives the inflated root and the layout id it came from, so one listener can serve several
     * layouts.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * The true flag makes the popup focusable, so it takes key input while shown.
     */
    private CommonPopupWindow(View view, int width, int height) {
        super(view, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Width and height stay 0 unless setWidthAndHeight is called; they accept pixel sizes or
         * LayoutParams constants.
         */
        private int width;
        private int height;
        private float level = 1f;
        /**
         * -1 means no style was chosen; any other value is passed to setAnimationStyle.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The alpha of the activity behind the popup while it shows: 1 leaves it as it is.
         */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated without a parent, so the root's own layout size is ignored and width and
            // height decide the size.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            final CommonPopupWindow popup = new CommonPopupWindow(view, width, height);
            // A transparent background is set because older platform versions dismiss a popup on
            // outside touch only when it has a background.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setOutsideTouchable(outsideTouchable);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            // Dimming happens here, before the popup shows: level 0.5 makes the whole activity
            // window half transparent until dismiss sets it back to 1. A non-Activity context gets
            // no dimming.
            if (context instanceof Activity && level != 1f) {
                final Activity activity = (Activity) context;
                setAlpha(activity, level);
                // The alpha is restored only through this listener, so a caller replacing the
                // dismiss listener keeps the window dimmed.
                popup.setOnDismissListener(() -> setAlpha(activity, 1f));
            }
            return popup;
        }

        /**
         * Alpha applies to the activity's whole window, not to a single view.
         */
        private static void setAlpha(Activity activity, float alpha) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }
}
