// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the QQ platform, known by NAME; its user info has the fields this platform names.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }

    @Override
    protected HashMap<String, Object> profile(PlatformDb account) {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("nickname", account.getUserName());
        res.put("figureurl_qq_2", account.getUserIcon());
        res.put("gender", "男");
        return res;
    }
}
