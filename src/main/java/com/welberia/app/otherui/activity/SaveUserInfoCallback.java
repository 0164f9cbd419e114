/*
 * Handles the reply to a name or location change; a and b both dismiss the loading dialog first.
 * On status "0" it shows a success toast, then sends a GET for the member profile with the current
 * token and passes that reply to UserInfoCallback for the same activity. Any other status shows
 * the server's message.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//处理昵称、城市的修改结果：成功后重新获取用户信息刷新页面
final class SaveUserInfoCallback extends u {
    final UserInfoActivity activity;
    final Dialog dialog;

    SaveUserInfoCallback(UserInfoActivity userInfoActivity, Dialog dialog) {
        this.activity = userInfoActivity;
        this.dialog = dialog;
    }

    @Override // com.c.a.a.u
    public final void a(String response) {
        this.dialog.dismiss();
        try {
            JSONObject result = new JSONObject(response);
            if (DeviceUtil.getJsonValue("status", result).equals("0")) {
                UiUtil.showToast(this.activity, "保存成功");
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("auth_token", this.activity.appContext.getToken());
                // The profile is fetched again instead of being patched locally, so the page shows
                // the values the server stored.
                HttpUtils.get("https://api.app.example/2/api/member/me", maps, new UserInfoCallback(this.activity));
            } else {
                UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", result));
            }
        } catch (JSONException e) {
            // A reply that isn't valid JSON is only logged: the dialog is already closed, but no
            // toast appears.
            e.printStackTrace();
        }
    }

    @Override // com.c.a.a.u
    public final void b(String error) {
        this.dialog.dismiss();
        UiUtil.showToast(this.activity, "网络连接失败，请重试");
    }
}
