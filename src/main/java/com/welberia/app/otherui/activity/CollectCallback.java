/*
 * Handles the reply to a collect or uncollect request from WorkDetailActivity. The request url
 * picks the success action: the collect put endpoint calls onCollectSuccess, and any other url
 * calls onCancelCollectSuccess. Status "4" also clears user info, and every non-zero status toasts
 * the message and dismisses the loading dialog. The finally block sets clickable back to true on
 * every return, including JSON errors.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.net.http.callback.HttpCallback;

final class CollectCallback extends HttpCallback {
    final WorkDetailActivity activity;
    final String url;

    CollectCallback(WorkDetailActivity workDetailActivity, String url) {
        this.activity = workDetailActivity;
        this.url = url;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            switch (DeviceUtil.getJsonValue("status", jsonObj)) {
                // The success branches do not dismiss loadingDialog here, unlike the error
                // branches.
                case "0":
                    // The match is exact, so any url that differs in any character is treated as a
                    // cancel.
                    if (url.equals("https://api.service.example/2/api/collect/work/put")) {
                        activity.onCollectSuccess();
                        return;
                    }
                    activity.onCancelCollectSuccess();
                    return;
                case "4":
                    this.activity.appContext.clearUserInfo();
                    UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jsonObj));
                    this.activity.loadingDialog.dismiss();
                    return;
            }
            UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jsonObj));
            this.activity.loadingDialog.dismiss();
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(e.getMessage());
            return;
        } finally {
            this.activity.clickable = true;
        }
    }

    @Override
    public final void onFailure(String error) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        this.activity.loadingDialog.dismiss();
        this.activity.clickable = true;
    }
}
