/*
 * Handles the verification-code reply for BindPhoneActivity. Status "0" stores the data value in
 * vcodeData, and any other status shows the server message. A JSON parse error goes to onFailure,
 * which shows a fixed connection-error text.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.net.http.callback.HttpCallback;

final class BindPhoneVcodeCallback extends HttpCallback {
    final BindPhoneActivity activity;
    final Dialog dialog;

    BindPhoneVcodeCallback(BindPhoneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(String response) {
        // Dismissing before parsing closes the dialog even when the body is malformed or an
        // exception is swallowed below.
        dialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (DeviceUtil.getJsonValue("status", jsonObj).equals("0")) {
                this.activity.vcodeData = DeviceUtil.getJsonValue("data", jsonObj);
                return;
            }
            this.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", jsonObj));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(e.getMessage());
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String error) {
        // A JSON error routed here from onSuccess reaches this dismiss after the first one has
        // already run.
        dialog.dismiss();
        this.activity.loginTvMessage.setText("服务器连接异常，请重试");
    }
}
