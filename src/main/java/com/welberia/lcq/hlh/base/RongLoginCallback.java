/*
 * Handles the reply that carries the RongIM token. In a, status "0" stores data.user_token in
 * AppContext.rongToken, sets the current RongIM user from AppContext's UserEntry, and then calls
 * connectRongIM. The token is therefore in place before connecting. Any other status shows the
 * reply's message as a toast. JSON errors are only printed, and b does nothing.
 */
package com.welberia.lcq.hlh.base;

import android.content.Context;
import android.net.Uri;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

final class RongLoginCallback extends u {
    final AppContext appContext;
    final Context context;

    RongLoginCallback(
            AppContext appContext,
            Context context) {
        this.appContext = appContext;
        this.context = context;
    }

    @Override
    public final void b(String response) {

    }

    @Override
    public final void a(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);

            switch (DeviceUtil.getJsonValue("status", json)) {
                case "0":
                    appContext.rongToken = DeviceUtil.getJsonValue("data.user_token", json);
                    UserEntry userInfo = appContext.getUserEntry();
                    // Without a RongIM instance the user info step is skipped, but connectRongIM
                    // still runs.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(
                                userInfo.userId, userInfo.name, Uri.parse(userInfo.logoUrl)));
                    }
                    appContext.connectRongIM();
                    break;
                default:
                    UiUtil.showToast(context, DeviceUtil.getJsonValue("message", json));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
