/*
 * Completes a login from the user-info reply. On status 0 it saves a UserEntry built from the
 * reply's data fields and the auth token kept on the login activity. It then binds the client id
 * when one is set, runs onLogin, refreshes user views and finishes the login activities. Status 4
 * logs out and shows a fixed message, other statuses show the server message, and JSON errors show
 * a fixed toast.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoResponseHandler extends u
{
    UserInfoResponseHandler(LoginHandler loginHandler)
    {
        super();
        // The field is named activity but holds the LoginHandler; the login activity itself is
        // reached as activity.activity.
        activity = loginHandler;
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject object = new JSONObject(s);
            if (object.getInt("status") == 0)
            {
                // Each value is read by dotted path from the reply's data object.
                String id = DeviceUtil.getJsonValue("data._id", object);
                String logoUrl = DeviceUtil.getJsonValue("data.logo_url", object);
                String name = DeviceUtil.getJsonValue("data.name", object);
                String phone = DeviceUtil.getJsonValue("data.phone", object);
                String city = DeviceUtil.getJsonValue("data.location", object);
                String description = DeviceUtil.getJsonValue("data.description", object);
                // The token comes from the activity, not the reply, and the third field is an
                // empty string.
                UserEntry entry = new UserEntry(id, name, "", logoUrl, activity.activity.authToken, city, description, phone);
                activity.activity.userManager.saveUser(entry);
                // Skipped when no client id has been recorded.
                if (!StringUtils.isEmpty(activity.activity.userManager.clientId))
                    activity.activity.userManager.bindClientId(activity.activity.userManager.clientId, activity.activity);
                activity.activity.userManager.onLogin(activity.activity);
                ActivityStack.refreshUserViews();
                // User views are refreshed before the login screens are finished.
                ActivityStack.finishLoginActivities();
            }
            else if (object.getInt("status") == 4)
            {
                // Clears the stored user before asking for a new login.
                activity.activity.userManager.logout();
                activity.activity.loginTvMessage.setText("\u767B\u5F55\u4FE1\u606F\u8FC7\u671F\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55");
            }
            else
            {
                activity.activity.loginTvMessage.setText(DeviceUtil.getJsonValue("message", object));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Parse errors end in the same fixed toast as b; loginTvMessage is left unchanged.
            b(s);
        }
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity.activity, "\u670D\u52A1\u5668\u6570\u636E\u83B7\u53D6\u5931\u8D25");
    }

    final LoginHandler activity;
}
