// Stand-in for ShareSDK's Wechat platform (WeChat friends, not served): its NAME,
// and a stand-in Platform (see cn.sharesdk.framework.Platform) that contacts nothing.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
