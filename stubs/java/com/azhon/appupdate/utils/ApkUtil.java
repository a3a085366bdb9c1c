/*
 * Stands in for AppUpdate's ApkUtil: getVersionCode gives the installed app's versionCode, which
 * the app sends to its backend's update check.
 */
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApkUtil {
    private ApkUtil() {
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
