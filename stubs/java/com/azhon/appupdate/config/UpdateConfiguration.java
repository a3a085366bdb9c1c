/*
 * Stands in for AppUpdate's UpdateConfiguration, with the setters the app calls. The stand-in
 * dialog uses the forced-upgrade flag (no cancel button, not cancelable), the dialog image (as
 * its icon) and the two listeners; notification, breakpoint, colour and toast settings belong to
 * the download and the styled dialog, which the stand-in does not have, and are ignored.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    private boolean forcedUpgrade;
    private int dialogImage;
    private OnButtonClickListener buttonClickListener;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public UpdateConfiguration setDialogImage(int dialogImage) {
        this.dialogImage = dialogImage;
        return this;
    }

    public int getDialogImage() {
        return dialogImage;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int color) {
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        return this;
    }
}
