// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the WeChat platform, known by NAME; its user info has the fields this platform names.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }

    @Override
    protected HashMap<String, Object> profile(PlatformDb account) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", account.getUserId());
        res.put("nickname", account.getUserName());
        res.put("headimgurl", account.getUserIcon());
        res.put("sex", "1");
        return res;
    }
}
