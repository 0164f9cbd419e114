/*
 * Runs the login steps that LoginActivity's callbacks post as messages. Message 1 requests the
 * member profile with the activity's authToken, messages 2 and 3 only show toasts, and message 4
 * turns third-party authorization data into an oauth_login POST. The response handlers in this
 * package post 1 to activity.handler after storing a token, ThirdLoginListener posts 4, and other
 * codes are ignored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

//处理登录
final class LoginMessageHandler extends Handler {
    final LoginActivity activity;

    LoginMessageHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 1:
                HashMap hashMap = new HashMap();
                hashMap.put("auth_token", this.activity.authToken);
                // Reads authToken as the poster of message 1 left it, so the token has to be
                // stored before that message is sent.
                HttpUtils.get("https://api.app-service.example/2/api/member/me", hashMap, new MemberInfoResponseHandler(this));
                return;
            case 2:
                Toast.makeText(this.activity, "授权操作取消", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(this.activity, "授权操作失败", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                // obj must be {platform name, user map, raw profile map} in that order, as
                // ThirdLoginListener packs it.
                Object[] objArr = (Object[]) message.obj;
                String platformName = (String) objArr[0];
                HashMap user = (HashMap) objArr[1];
                HashMap profile = (HashMap) objArr[2];
                HashMap params = new HashMap();
                // The platform name picks oauth_source. A name matching none of the three sends
                // only the json field, with no id.
                if (!StringUtils.isEmpty(platformName) && platformName.equals(SinaWeibo.NAME)) {
                    params.put("id", user.get("id"));
                    params.put("oauth_source", "SINA");
                }
                if (!StringUtils.isEmpty(platformName) && platformName.equals(QQ.NAME)) {
                    params.put("id", user.get("id"));
                    params.put("oauth_source", "QQ");
                }
                if (!StringUtils.isEmpty(platformName) && platformName.equals(Wechat.NAME)) {
                    params.put("id", user.get("id"));
                    params.put("oauth_source", "WEIXIN");
                }
                // The raw profile is sent as a JSON string, or as an empty string when it is null.
                if (profile != null) {
                    JSONObject jSONObject = new JSONObject(profile);
                    str = jSONObject.toString();
                } else {
                    str = "";
                }
                params.put("json", str);

                HttpUtils.post("https://api.app-service.example/2/api/auth/oauth_login", params, new OauthLoginResponseHandler(this));
                return;
            default:
                return;
        }
    }
}
