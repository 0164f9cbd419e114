// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the Weibo platform, known by NAME; its sign-in answers as Platform does.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
