/*
 * Stands in for AppUpdate's DownloadManager, as the app's update check uses it: the chained
 * setters take what the backend's checkUpdate answered, and download() shows the update dialog
 * (title "发现新版本" + version name, the size and the description the app gives) when that
 * version code is newer than the installed one. This build fetches nothing from outside the
 * app's backend: "升级" reports button 0 to the OnButtonClickListener, tells the user that the
 * new version comes from the app store, and calls the OnDownloadListener's error(); no APK is
 * downloaded or installed. "取消" (absent when the upgrade is forced) reports button 1.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.utils.ApkUtil;

/** The apk name, download path, small icon and authorities belong to the download and are ignored. */
public class DownloadManager {
    private final Context context;
    private String apkUrl;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        return this;
    }

    public void download() {
        if (apkVersionCode <= ApkUtil.getVersionCode(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + apkVersionName)
                .setMessage("新版本大小：" + apkSize + "\n\n" + apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", (dialog, which) -> {
                    if (configuration.getButtonClickListener() != null) {
                        configuration.getButtonClickListener().onButtonClick(0);
                    }
                    Toast.makeText(context, "请到应用商店下载新版本", Toast.LENGTH_LONG).show();
                    if (configuration.getOnDownloadListener() != null) {
                        configuration.getOnDownloadListener().error(
                                new UnsupportedOperationException("no download in this build: " + apkUrl));
                    }
                });
        if (configuration.getDialogImage() != 0) {
            builder.setIcon(configuration.getDialogImage());
        }
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (configuration.getButtonClickListener() != null) {
                    configuration.getButtonClickListener().onButtonClick(1);
                }
            });
        }
        builder.show();
    }
}
