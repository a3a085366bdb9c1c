package altenix.com.yhh.app;

import altenix.com.inory.popupwindow.CommonPopupWindow;
import altenix.com.inory.ui.base.BaseActivity;

/**
 * The app's base screen: BaseActivity plus the popup helper its screens share.
 */
public abstract class BaseAty extends BaseActivity {

    /**
     * Builds a new popup from the layout (closing the previous one if it still shows), with
     * listener filling its views; the caller shows it.
     */
    public CommonPopupWindow showPopupWindow(CommonPopupWindow previous, int layoutResId, float level,
                                             int width, int height,
                                             CommonPopupWindow.ViewInterface listener) {
        if (previous != null && previous.isShowing()) {
            previous.dismiss();
        }
        return new CommonPopupWindow.Builder(this)
                .setView(layoutResId)
                .setWidthAndHeight(width, height)
                .setBackGroundLevel(level)
                .setViewOnclickListener(listener)
                .create();
    }
}
