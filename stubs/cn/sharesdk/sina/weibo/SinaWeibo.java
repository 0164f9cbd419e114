// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the Weibo platform, known by NAME; its user info has the fields this platform names.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }

    @Override
    protected HashMap<String, Object> profile(PlatformDb account) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", account.getUserId());
        res.put("screen_name", account.getUserName());
        res.put("profile_image_url", account.getUserIcon());
        res.put("gender", "m");
        return res;
    }
}
