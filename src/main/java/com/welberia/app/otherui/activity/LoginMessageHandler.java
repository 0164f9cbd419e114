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
                HttpUtils.get("https://api.app-service.example/2/api/member/me", hashMap, new MemberInfoResponseHandler(this));
                return;
            case 2:
                Toast.makeText(this.activity, "授权操作取消", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(this.activity, "授权操作失败", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                Object[] objArr = (Object[]) message.obj;
                String str2 = (String) objArr[0];
                HashMap hashMap2 = (HashMap) objArr[1];
                HashMap hashMap3 = (HashMap) objArr[2];
                HashMap hashMap4 = new HashMap();
                if (!StringUtils.isEmpty(str2) && str2.equals(SinaWeibo.NAME)) {
                    hashMap4.put("id", hashMap2.get("id"));
                    hashMap4.put("oauth_source", "SINA");
                }
                if (!StringUtils.isEmpty(str2) && str2.equals(QQ.NAME)) {
                    hashMap4.put("id", hashMap2.get("id"));
                    hashMap4.put("oauth_source", "QQ");
                }
                if (!StringUtils.isEmpty(str2) && str2.equals(Wechat.NAME)) {
                    hashMap4.put("id", hashMap2.get("id"));
                    hashMap4.put("oauth_source", "WEIXIN");
                }
                if (hashMap3 != null) {
                    JSONObject jSONObject = new JSONObject(hashMap3);
                    str = jSONObject.toString();
                } else {
                    str = "";
                }
                hashMap4.put("json", str);

                HttpUtils.post("https://api.app-service.example/2/api/auth/oauth_login", hashMap4, new OauthLoginResponseHandler(this));
                return;
            default:
                return;
        }
    }
}
