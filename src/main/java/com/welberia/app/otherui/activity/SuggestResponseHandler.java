/*
 * Reads the numeric status of the feedback reply. 0 shows a thank-you toast and finishes the
 * activity; any other value puts the server's message into msgText. A parse failure and b both put
 * the failure text there instead.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONObject;

/** 意见反馈的回复：成功则致谢并关闭，否则在输入框下显示服务器的消息。 */
final class SuggestResponseHandler extends u {
    final SuggestActivity activity;

    SuggestResponseHandler(SuggestActivity activity) {
        this.activity = activity;
    }

    // 请求成功回调
    @Override
    public final void a(String responseString) {
        try {
            JSONObject response = new JSONObject(responseString);
            // getInt throws if status is missing or not numeric; that lands in the catch, which
            // shows the failure text.
            if (response.getInt("status") == 0) {
                UiUtil.showToast(activity, "谢谢您的宝贵意见");
                activity.finish();
            } else {
                activity.msgText.setText(DeviceUtil.getJsonValue("message", response));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.msgText.setText("发送失败");
        }
    }

    // 请求失败回调
    @Override
    public final void b(String responseString) {
        activity.msgText.setText("发送失败");
    }
}
