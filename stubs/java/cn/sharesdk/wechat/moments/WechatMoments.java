// Stand-in for ShareSDK's WechatMoments platform (WeChat Moments, not served): its NAME,
// and a stand-in Platform (see cn.sharesdk.framework.Platform) that contacts nothing.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
