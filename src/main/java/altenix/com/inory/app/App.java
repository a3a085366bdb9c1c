/*
 * Application subclass that keeps a static reference to itself for code without a Context and
 * holds a process-wide login timestamp. At startup it registers the error and full-load state
 * pages with LoadSir once.
 */
package altenix.com.inory.app;

import android.app.Application;
import android.content.Context;

import com.kingja.loadsir.core.LoadSir;

import altenix.com.inory.ui.lce.ErrorCallback;
import altenix.com.inory.ui.lce.FullLoadCallback;

public class App extends Application {
    public static Context mContext;
    private static long loginTime = 0;

    public static long getLoginTime() {
        return loginTime;
    }

    public static void setLoginTime(long loginTime) {
        App.loginTime = loginTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static field is only set once onCreate runs, and getApplicationCotext dereferences
        // it.
        mContext = this;
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .addCallback(new FullLoadCallback())
                .commit();
    }
    public static Context getApplicationCotext() {
        return mContext.getApplicationContext();
    }
}
