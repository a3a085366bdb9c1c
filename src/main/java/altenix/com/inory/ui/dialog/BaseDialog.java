/*
 * Builds and shows at once a title-less Dialog holding one layout. show() sets the content and
 * keeps the window's decor view, so getView can search the whole layout. It then applies
 * cancelability, dim amount, full width and bottom gravity to the window before showing it.
 */
package altenix.com.inory.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing one layout; the Builder sets it up and show() returns the dialog shown, whose
 * views are then reached with getView.
 */
public class BaseDialog extends Dialog {
    /**
     * Set by the Builder before the dialog is returned, so getView works on every dialog that
     * show() hands back.
     */
    private View view;

    private BaseDialog(Context context) {
        super(context);
    }

    /**
     * The caller chooses T; a wrong type throws ClassCastException at the assignment, and an
     * unknown id gives null.
     */
    public <T extends View> T getView(int viewId) {
        return view.findViewById(viewId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private boolean cancelable = true;
        /**
         * -1 means no level was set and the theme's dim stays; only values of 0 or more change it.
         */
        private float level = -1f;
        private boolean fromBottom;
        private boolean fullScreen;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * As CommonPopupWindow's: how much of the screen behind shows, from 1 (all of it) to 0.
         */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setFromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * The dialog takes the whole width of the screen.
         */
        public Builder setFullScreen() {
            this.fullScreen = true;
            return this;
        }

        public BaseDialog show() {
            BaseDialog dialog = new BaseDialog(context);
            // The no-title feature has to be requested before setContentView, or the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutResId);
            dialog.view = dialog.getWindow().getDecorView();
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (level >= 0) {
                // Level becomes a dim amount: level 0.8 gives dim 0.2, and level 0 darkens the
                // background fully.
                window.setDimAmount(1 - level);
            }
            if (fullScreen) {
                // Set after the content, so the window spans the full width while its height still
                // wraps the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (fromBottom) {
                window.setGravity(Gravity.BOTTOM);
            }
            dialog.show();
            return dialog;
        }
    }
}
