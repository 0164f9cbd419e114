/*
 * Handles a user-info JSON response for a UserFragment. On status 0 it builds a UserEntry, stores
 * it through the app context and shows the avatar and name. On status 4 it clears the stored user
 * and returns the header to its logged-out look. Any other status shows the server's message. JSON
 * parse failures are only printed, and b ignores its error string.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginInfoCallback extends com.c.a.a.u {
    final UserFragment fragment;

    LoginInfoCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("status") == 0) {
                String id = DeviceUtil.getJsonValue("data._id", result);
                String avatarUrl = DeviceUtil.getJsonValue("data.logo_url", result);
                String name = DeviceUtil.getJsonValue("data.name", result);
                String mobile = DeviceUtil.getJsonValue("data.phone", result);
                String cityName = DeviceUtil.getJsonValue("data.location", result);
                String summary = DeviceUtil.getJsonValue("data.description", result);
                // The third field is an empty string, and the token comes from the app context
                // rather than the response, so saving keeps the current login token.
                com.welberia.lcq.hlh.bean.UserEntry user = new UserEntry(id, name, "", avatarUrl, fragment.mAppContext.getToken(), cityName, summary, mobile);

                this.fragment.mAppContext.saveUserInfo(user);

                // When no logo URL came back, image loading is skipped and the current avatar
                // stays.
                if (!avatarUrl.equals("")) {
                    ImageLoader.getInstance().displayImage(avatarUrl, fragment.avatarImage, UiUtil.createImageOptions(R.drawable.icon_touxiang110));
                }
                this.fragment.userDesc.setText(name);
                this.fragment.titleText.setText(name);
            }else if (result.getInt("status") == 4){
                this.fragment.mAppContext.clearUserInfo();
                this.fragment.loginButton.setVisibility(View.VISIBLE);
                this.fragment.headerLoginLayout.setVisibility(View.GONE);
                UiUtil.showToast(this.fragment.getContext(), "登录信息过期，请重新登录");
            }else {
                UiUtil.showToast(this.fragment.getContext(), result.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(String error) {

    }
}
