/*
 * Builds a view intent for the AMap or Baidu Map app at the given latitude and longitude, titled
 * with this app's name, and limits it to that app's package. start launches the intent when the
 * package can resolve it; otherwise it shows the toast text passed in.
 */
package altenix.com.yhh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import altenix.com.yhh.R;

/**
 * Opens a map app at a point: AMap (invokingGD) or Baidu Map (invokingBD). Without the app
 * installed it only shows a toast.
 */
public class MapUtils {

    private static final String GD_PACKAGE = "com.autonavi.minimap";
    private static final String BD_PACKAGE = "com.baidu.BaiduMap";

    public static void invokingGD(String lat, String lng, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewReGeo?sourceApplication="
                + context.getString(R.string.app_name) + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
        // With the package set, resolveActivity finds nothing unless that app is installed, so no
        // other map app or browser handles the link.
        intent.setPackage(GD_PACKAGE);
        start(context, intent, "没有安装高德地图客户端");
    }

    public static void invokingBD(String lat, String lng, Context context) {
        // The point is passed as latitude,longitude and declared as GCJ-02 coordinates, the system
        // AMap uses, so both methods take the same pair unconverted.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/marker?location=" + lat + "," + lng
                + "&title=" + context.getString(R.string.app_name) + "&coord_type=gcj02&src=" + context.getPackageName()));
        intent.setPackage(BD_PACKAGE);
        start(context, intent, "没有安装百度地图客户端");
    }

    private static void start(Context context, Intent intent, String notInstalled) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
