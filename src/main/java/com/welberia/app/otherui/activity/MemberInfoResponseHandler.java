/*
 * Final login step: handles the reply to the member-profile request that LoginMessageHandler sends
 * for message 1. On status 0 it saves the full profile with the activity's authToken and binds the
 * stored client id when there is one. It then calls onLogin and finishes LoginActivity with
 * RESULT_OK and result=success. Status 4 logs out as expired; every other outcome, including a
 * network failure or bad JSON, keeps the activity open with a message in loginTvMessage. The
 * loading dialog is dismissed on every path.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class MemberInfoResponseHandler extends u {
    /**
     * Gives access to LoginActivity through parent.activity.
     */
    final LoginMessageHandler parent;

    MemberInfoResponseHandler(LoginMessageHandler loginMessageHandler) {
        this.parent = loginMessageHandler;
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        UiUtil.dismissLoadingDialog();
        this.parent.activity.loginTvMessage.setText("网络连接失败");
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("status") == 0) {
                String id = DeviceUtil.getJsonValue("data._id", jSONObject);
                String logoUrl = DeviceUtil.getJsonValue("data.logo_url", jSONObject);
                String name = DeviceUtil.getJsonValue("data.name", jSONObject);
                String phone = DeviceUtil.getJsonValue("data.phone", jSONObject);
                String location = DeviceUtil.getJsonValue("data.location", jSONObject);
                String description = DeviceUtil.getJsonValue("data.description", jSONObject);
                // Full profile entry with an empty third field. PasswordLoginResponseHandler saved
                // an entry holding only the token before this request.
                UserEntry userEntry = new UserEntry(id, name, "", logoUrl, this.parent.activity.authToken, location, description, phone);
                this.parent.activity.userManager.saveUser(userEntry);
                // Binding is skipped when no client id has been stored yet.
                if (!StringUtils.isEmpty(this.parent.activity.userManager.clientId)) {
                    this.parent.activity.userManager.bindClientId(this.parent.activity.userManager.clientId, this.parent.activity.getApplicationContext());
                }
                this.parent.activity.userManager.onLogin(this.parent.activity);
                this.parent.activity.resultIntent.putExtra("result", "success");
                this.parent.activity.setResult(Activity.RESULT_OK, this.parent.activity.resultIntent);
                UiUtil.dismissLoadingDialog();
                this.parent.activity.finish();
            } else if (jSONObject.getInt("status") == 4) {
                UiUtil.dismissLoadingDialog();
                this.parent.activity.userManager.logout();
                this.parent.activity.loginTvMessage.setText("登录信息过期，请重新登录");
            } else {
                UiUtil.dismissLoadingDialog();
                this.parent.activity.loginTvMessage.setText("登录失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UiUtil.dismissLoadingDialog();
            this.parent.activity.loginTvMessage.setText("登录失败");
        }
    }
}
