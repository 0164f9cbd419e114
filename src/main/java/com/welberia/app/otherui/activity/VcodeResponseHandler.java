/*
 * Handles the reply to a verification-code request on the find-password screen. Both callbacks
 * dismiss the progress dialog and set activity.enabled back to true. An error text goes into
 * loginTvMessage when the status is not "0" or when the request fails.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

//处理找回密码验证码的发送结果
final class VcodeResponseHandler extends u {
    final FindPassActivity activity;
    final Dialog dialog;

    VcodeResponseHandler(FindPassActivity findPassActivity, Dialog dialog) {
        this.activity = findPassActivity;
        this.dialog = dialog;
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        this.dialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Status is compared as a string, so status "0" leaves the message view unchanged.
            if (!DeviceUtil.getJsonValue("status", jSONObject).equals("0")) {
                this.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", jSONObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response falls through to b and shows the connection error text.
            b(e.getMessage());
        } finally {
            this.activity.enabled = true;
        }
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        this.dialog.dismiss();
        this.activity.loginTvMessage.setText("服务器连接异常，请重试");
        this.activity.enabled = true;
    }
}
