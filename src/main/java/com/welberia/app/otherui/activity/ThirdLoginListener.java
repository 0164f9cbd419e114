/*
 * Receives ShareSDK authorization results for LoginActivity. When onComplete's action code is 8,
 * it collects id, name, icon and gender from the platform's stored data. It posts these to
 * activity.handler as message 4, together with the platform name and the raw result map; other
 * codes are only logged. Errors and cancels dismiss the loading dialog, show a toast and remove
 * the platform account.
 */
package com.welberia.app.otherui.activity;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;

import org.json.JSONObject;

//第三方登陆回调
final class ThirdLoginListener implements PlatformActionListener {
    final LoginActivity activity;

    ThirdLoginListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public final void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.i("==third login==", new JSONObject(hashMap).toString());
        if (i == 8) {
            HashMap user = new HashMap();
            user.put("id", platform.getDb().getUserId());
            user.put("name", platform.getDb().getUserName());
            user.put("image", platform.getDb().getUserIcon());
            user.put("gender", platform.getDb().getUserGender());
            Message message = new Message();
            message.what = 4;
            // Order must match what LoginMessageHandler reads: [0] the platform name, [1] the user
            // map, whose id becomes the request id, and [2] the raw map, which is sent as JSON.
            message.obj = new Object[]{platform.getName(), user, hashMap};
            this.activity.handler.sendMessage(message);
        }
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public final void onError(Platform platform, int i, Throwable th) {
        UiUtil.dismissLoadingDialog();
        UiUtil.showToast(this.activity, "授权失败");
        platform.removeAccount();
        th.printStackTrace();
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public final void onCancel(Platform platform, int i) {
        UiUtil.dismissLoadingDialog();
        UiUtil.showToast(this.activity, "取消授权");
        Log.i("==third login==", "cancel");
        platform.removeAccount();
    }
}
