// Stand-in for MobSDK (not served): getContext() gives the application context, which the real
// SDK picks up when the app starts; the stand-in asks the running process for it.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
