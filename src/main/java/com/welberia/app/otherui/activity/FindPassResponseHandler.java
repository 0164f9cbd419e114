/*
 * Handles the reply to a password-reset request from FindPassActivity. On status "0" it saves the
 * returned auth token with the account as a UserEntry, finishes the current activity and then
 * every activity in ActivityStack, and shows a success toast. Other statuses and any exception put
 * a message in loginTvMessage instead. enabled is set back to true on every path: in a() through
 * finally, and in b() directly.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

//处理验证结果
final class FindPassResponseHandler extends u {
    final FindPassActivity activity;
    /**
     * Account the user typed; it is trimmed before being stored as the first UserEntry field.
     */
    final String account;

    FindPassResponseHandler(FindPassActivity findPassActivity, String str) {
        this.activity = findPassActivity;
        this.account = str;
    }

    // 请求成功回调
    @Override // com.c.a.a.u
    public final void a(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String status = DeviceUtil.getJsonValue("status", jSONObject);
            if (status.equals("0")) {
                String authToken = DeviceUtil.getJsonValue("data.auth_token", jSONObject);
                UserEntry userEntry = new UserEntry(this.account.trim(), "", "", "", authToken, "", "", "");
                this.activity.userManager.saveUser(userEntry);
                ActivityStack.finishCurrent();
                ActivityStack.finishAll();
                UiUtil.showToast(this.activity, "密码修改成功，正在登录");
            } else {
                this.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", jSONObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.loginTvMessage.setText("数据解析错误");
        } catch (Exception e2) {
            e2.printStackTrace();
            this.activity.loginTvMessage.setText("数据解析错误");
        } finally {
            this.activity.enabled = true;
        }
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        this.activity.loginTvMessage.setText("访问错误：" + str);
        this.activity.enabled = true;
    }
}
