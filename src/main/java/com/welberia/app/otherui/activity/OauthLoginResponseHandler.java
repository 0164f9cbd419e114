/*
 * Handles the reply to the oauth_login POST that LoginMessageHandler sends for message 4. On
 * status "0" it stores data.auth_token in LoginActivity and posts message 1 to activity.handler so
 * the profile is fetched; the loading dialog stays up for that step. Otherwise it dismisses the
 * dialog and shows the server's message. Any exception is handled as a failure through b().
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONObject;

final class OauthLoginResponseHandler extends u {
    final LoginMessageHandler parent;

    OauthLoginResponseHandler(LoginMessageHandler loginMessageHandler) {
        this.parent = loginMessageHandler;
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);

            if (DeviceUtil.getJsonValue("status",jSONObject).equals("0")) {
                this.parent.activity.authToken = DeviceUtil.getJsonValue("data.auth_token",jSONObject);
                this.parent.activity.handler.sendEmptyMessage(1);
            } else {
                UiUtil.dismissLoadingDialog();
                this.parent.activity.loginTvMessage.setText( DeviceUtil.getJsonValue("message", jSONObject));
            }
        } catch (Exception e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        UiUtil.dismissLoadingDialog();
        this.parent.activity.loginTvMessage.setText("登录失败，请稍后重试");
    }
}
