/*
 * Parses the shop-visit times from data.time into activity.options and then calls showTeamInfo;
 * any other status only shows the server message. The loading dialog is dismissed on every path,
 * through b when parsing fails.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the shop-visit time options when none came with the Intent, then shows the team.
 */
final class OptionsLoadHandler extends com.c.a.a.u {
    final CreateTeamAppointActivity activity;

    OptionsLoadHandler(CreateTeamAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.loadingDialog.dismiss();
    }

    @Override
    public final void a(String msg) {
        try {
            JSONObject jo = new JSONObject(msg);
            switch (DeviceUtil.getJsonValue("status", jo)) {
                case "0":
                    JSONArray timeArr = jo.getJSONObject("data").getJSONArray("time");
                    // A new list replaces any earlier one. If a time entry fails to parse, options
                    // keeps the entries read so far and showTeamInfo is not called.
                    activity.options = new ArrayList<String>();
                    for (int i = 0; i < timeArr.length(); i++) {
                        activity.options.add(timeArr.getString(i));
                    }
                    activity.showTeamInfo();
                    break;
                case "4":
                    // An expired session clears the stored user info before the message toast
                    // below.
                    activity.appContext.clearUserInfo();
                    // falls through to show the server message
                default:
                    UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", jo));
                    break;
            }
            activity.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }
}
