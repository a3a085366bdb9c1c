// Stand-in for ShareSDK's Platform (not served): contacts no platform. showUser "authorizes" at
// once with a stand-in identity: user id and unionid "<name>_user" derived from the platform
// name, nickname "<name> user", an empty avatar URL; then calls the listener's onComplete on the
// main thread. removeAccount forgets the identity, isAuthValid tells whether one is held.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    /** The stand-in has no client app, so single sign-on or not makes no difference. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        String id = name.toLowerCase() + "_user";
        db.put("userID", id);
        db.put("unionid", id);
        db.put("nickname", name + " user");
        db.put("icon", "");
        final HashMap<String, Object> res = new HashMap<>();
        res.put("id", id);
        res.put("nickname", name + " user");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, res);
            }
        });
    }
}
