/*
 * Parses the user profile response passed to a. On status 0 it builds a UserEntry from the data
 * fields, saves it through the activity's AppContext, keeps it on the activity and refreshes the
 * name, city and avatar views. On status 4 it clears the stored user info, shows a toast and
 * closes the activity, and any other status toasts the server's message. A response that is not
 * valid JSON goes to b, which only shows a fixed toast.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.c.a.a.u;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

//重新获取用户信息后刷新个人信息页
final class UserInfoCallback extends u {
    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // com.c.a.a.u
    public final void a(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("status") == 0) {
                String id = DeviceUtil.getJsonValue("data._id", result);
                String logoUrl = DeviceUtil.getJsonValue("data.logo_url", result);
                String name = DeviceUtil.getJsonValue("data.name", result);
                String phone = DeviceUtil.getJsonValue("data.phone", result);
                String city = DeviceUtil.getJsonValue("data.location", result);
                String description = DeviceUtil.getJsonValue("data.description", result);
                // The token is taken from the AppContext rather than from the response, and the
                // password slot gets an empty string.
                UserEntry user = new UserEntry(id, name, "", logoUrl, this.activity.appContext.getToken(), city, description, phone);
                this.activity.appContext.saveUserInfo(user);
                this.activity.user = user;
                this.activity.userName.setText(name);
                this.activity.userCity.setText(city);
                ImageLoader.getInstance().displayImage(logoUrl, this.activity.userIco, UiUtil.createImageOptions(R.drawable.icon_touxiang110));
            } else if (result.getInt("status") == 4) {
                this.activity.appContext.clearUserInfo();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
                this.activity.finish();
            } else {
                UiUtil.showToast(this.activity, result.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure reuses b, so the user sees the same toast as for a failed request.
            b(e.getMessage());
        }
    }

    @Override // com.c.a.a.u
    public final void b(String error) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
    }
}
