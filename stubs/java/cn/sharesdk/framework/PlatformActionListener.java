// Stand-in for ShareSDK's PlatformActionListener (not served): told when a platform action
// (here only Platform.showUser) ends.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
