/*
 * Handles the phone-binding login reply for BindPhoneActivity. Status "0" stores a UserEntry built
 * from data.auth_token and the trimmed phone, then closes the activity. Any other status shows the
 * server message in loginTvMessage. JSON errors go to onFailure, which shows its error label
 * followed by the error text.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.net.http.callback.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class BindPhoneLoginCallback extends HttpCallback {
    final BindPhoneActivity activity;
    final String phone;

    BindPhoneLoginCallback(BindPhoneActivity activity, String str) {
        this.activity = activity;
        this.phone = str;
    }


    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (DeviceUtil.getJsonValue("status", obj).equals("0")) {
                String authToken = DeviceUtil.getJsonValue("data.auth_token", obj);
                // Only the token and phone are filled, and the other fields are empty strings. If
                // phone is null, trim throws NullPointerException, which the generic catch below
                // only prints.
                activity.userManager.saveUser(new UserEntry("", "", "", "", authToken, "", "", this.phone.trim()));
                activity.finish();
                return;
            }
            activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", obj));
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
    public final void onFailure(String result) {
        activity.loginTvMessage.setText("访问错误：" + result);
    }
}
