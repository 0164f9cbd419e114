// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the Weibo platform, known by NAME; showUser gives its user info under the field names Weibo uses.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME, "id", "screen_name", "profile_image_url", "gender");
    }
}
