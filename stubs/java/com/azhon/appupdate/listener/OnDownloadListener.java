/*
 * Stands in for AppUpdate's OnDownloadListener. The stand-in DownloadManager downloads nothing:
 * when the user confirms the update it calls error() and nothing else.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
