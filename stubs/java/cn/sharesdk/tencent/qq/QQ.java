// Stand-in for ShareSDK's QQ platform (not served): its NAME,
// and a stand-in Platform (see cn.sharesdk.framework.Platform) that contacts nothing.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
