// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): initSDK registers the WeChat, QQ and Weibo platforms, getPlatform looks one up by name (null before init or after stop).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class ShareSDK {
    private static HashMap<String, Platform> platforms;

    public static void initSDK(Context context) {
        if (platforms == null) {
            platforms = new HashMap<String, Platform>();
            platforms.put(Wechat.NAME, new Wechat());
            platforms.put(QQ.NAME, new QQ());
            platforms.put(SinaWeibo.NAME, new SinaWeibo());
        }
    }

    public static void stopSDK(Context context) {
        platforms = null;
    }

    public static Platform getPlatform(String name) {
        return platforms == null ? null : platforms.get(name);
    }
}
