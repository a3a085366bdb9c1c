// Stand-in for ShareSDK's SinaWeibo platform (Sina Weibo, not served): its NAME,
// and a stand-in Platform (see cn.sharesdk.framework.Platform) that contacts nothing.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
