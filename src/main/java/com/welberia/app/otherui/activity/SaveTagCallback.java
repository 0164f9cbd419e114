/*
 * Handles the reply to saving the signature text; both a and b dismiss the loading dialog first.
 * On status "0" the submitted content becomes the user's description, is saved through appContext,
 * and the activity finishes. Any other status, a parse error or b sets the activity's enabled flag
 * back to true so the user can try again.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

//处理个性签名的保存结果
final class SaveTagCallback extends u {
    final UserTagActivity activity;
    final Dialog dialog;
    final String content;

    SaveTagCallback(UserTagActivity userTagActivity, Dialog dialog, String content) {
        this.activity = userTagActivity;
        this.dialog = dialog;
        this.content = content;
    }

    // 请求成功回调：保存后的签名写回本地用户信息，返回个人信息页
    @Override // com.c.a.a.u
    public final void a(String str) {
        this.dialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (DeviceUtil.getJsonValue("status", jSONObject).equals("0")) {
                // The text passed to the constructor is what gets stored, not anything read again
                // from the screen.
                this.activity.user.description = this.content;
                this.activity.appContext.saveUserInfo(this.activity.user);
                this.activity.finish();
                // Returning here skips re-enabling, since the activity is finishing.
                return;
            }
            UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jSONObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached on a non-zero status and after a JSON parse error, so in both cases the save can
        // be retried.
        this.activity.enabled = true;
    }

    // 请求失败回调
    @Override // com.c.a.a.u
    public final void b(String str) {
        this.dialog.dismiss();
        UiUtil.showToast(this.activity, "网络连接失败，请重试");
        this.activity.enabled = true;
    }
}
