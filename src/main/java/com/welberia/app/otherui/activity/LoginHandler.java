/*
 * Runs RegisterActivity's automatic login in two steps keyed by message what. 0 posts phone and
 * password to the login endpoint with a loading dialog that LoginCallback later closes. 1 requests
 * the member profile with the stored auth token through UserInfoResponseHandler. Any other what
 * value is ignored.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

final class LoginHandler extends Handler {
    final RegisterActivity activity;

    LoginHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // login
                Map<String, String> map = new HashMap<>();
                map.put("user", this.activity.phone);
                map.put("password", this.activity.password);
                // The dialog is handed to LoginCallback, so it stays up until a reply arrives.
                Dialog dialog = UiUtil.showLoadingDialog(this.activity, "登录中，请稍后...");
                HttpUtils.post("https://api.bridal-service.example/2/api/auth/login", map, new LoginCallback(this, dialog));
                return;
            case 1:
                // get user info
                HashMap<String, String> map1 = new HashMap<>();
                // authToken is read when this message runs. LoginCallback sets it before it sends
                // message 1.
                map1.put("auth_token", this.activity.authToken);
                HttpUtils.get("https://api.bridal-service.example/2/api/member/me", map1, new UserInfoResponseHandler(this));
                return;
        }
    }
}
