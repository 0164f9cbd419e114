/*
 * Handles the reply to a password login from LoginActivity. The dialog is dismissed first. On
 * status "0" the auth token is stored in the activity and saved as a token-only UserEntry, then
 * message 1 is posted so the profile is fetched. Other statuses show the server's message, errors
 * show a retry message, and enabled is set back to true on every path.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

//处理密码登录
final class PasswordLoginResponseHandler extends u {
    final LoginActivity activity;
    final Dialog dialog;

    PasswordLoginResponseHandler(LoginActivity loginActivity, Dialog dialog) {
        this.activity = loginActivity;
        this.dialog = dialog;
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        this.dialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String jsonValue = DeviceUtil.getJsonValue("status", jSONObject);
            if (jsonValue.equals("0")) {
                this.activity.authToken = DeviceUtil.getJsonValue("data.auth_token", jSONObject);
                // Every field except the token is empty here. MemberInfoResponseHandler saves the
                // full profile once the request for message 1 returns.
                UserEntry userEntry = new UserEntry("", "", "", "", this.activity.authToken, "", "", "");
                this.activity.userManager.saveUser(userEntry);
                this.activity.handler.sendEmptyMessage(1);
            } else {
                this.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", jSONObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.loginTvMessage.setText("服务器响应异常，请重试");
        } catch (Exception e2) {
            e2.printStackTrace();
            this.activity.loginTvMessage.setText("服务器响应异常，请重试");
        } finally {
            this.activity.enabled = true;
        }
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        this.dialog.dismiss();
        this.activity.loginTvMessage.setText("网络连接失败，请重试");
        this.activity.enabled = true;
    }
}
