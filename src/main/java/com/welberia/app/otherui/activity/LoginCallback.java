/*
 * Handles the login reply that LoginHandler requests, and closes the loading dialog first in both
 * a() and b(). In a(), a status of "0" stores the auth token on RegisterActivity, saves a
 * UserEntry holding only that token, and sends message 1 to the activity's messageHandler. Any
 * other status shows the server's message in loginTvMessage.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback extends u {
    final LoginHandler callbackHandler;
    final Dialog dialog;

    LoginCallback(LoginHandler loginHandler, Dialog dialog) {
        this.callbackHandler = loginHandler;
        this.dialog = dialog;
    }

    public final void a(String response) {
        this.dialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The status is compared as a string taken from getJsonValue, not as an int.
            if (DeviceUtil.getJsonValue("status", jsonObject).equals("0")) {
                this.callbackHandler.activity.authToken = DeviceUtil.getJsonValue("data.auth_token", jsonObject);
                // Only the fifth argument, the token, is filled in; the other seven are empty
                // strings.
                UserEntry user = new UserEntry("", "", "", "", this.callbackHandler.activity.authToken, "", "", "");
                this.callbackHandler.activity.userManager.saveUser(user);
                this.callbackHandler.activity.messageHandler.sendEmptyMessage(1);
                UiUtil.showToast(this.callbackHandler.activity, " 注册成功，正在自动登录");
            } else {
                // The server's message text is shown as-is for any non-zero status.
                this.callbackHandler.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callbackHandler.activity.loginTvMessage.setText("登录失败，请重试");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void b(String response) {
        this.dialog.dismiss();
        // b() shows a network-failure text instead of a toast, in the same view that a() uses for
        // errors.
        this.callbackHandler.activity.loginTvMessage.setText("网络连接失败，请重试");
    }
}
