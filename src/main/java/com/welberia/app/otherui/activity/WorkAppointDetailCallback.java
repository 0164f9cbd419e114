/*
 * Handles the inquiry detail response. Status 0 stores the data object in activity.workJson and
 * posts message 1 to the activity's handler, status 4 logs out through UserManager, and other
 * statuses toast the server's message. Every path, including failures and parse errors, dismisses
 * the loading dialog and ends the pull-to-refresh, so neither is left spinning.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler that stores the work inquiry detail, asks the handler to show it and ends the
 * pull-to-refresh.
 */
final class WorkAppointDetailCallback extends com.c.a.a.u {
    final WorkAppointDetailActivity activity;

    WorkAppointDetailCallback(WorkAppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        activity.ptrLayout.refreshComplete();
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // workJson has to be set before message 1 is sent, because the handler reads it
                // when the message runs.
                activity.workJson = jsonObject.getJSONObject("data");
                activity.handler.sendEmptyMessage(1);
            } else if (jsonObject.getInt("status") == 4) {
                UserManager.getInstance().logout();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(activity, jsonObject.getString("message"));
            }
            UiUtil.dismissLoadingDialog();
            activity.ptrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            UiUtil.dismissLoadingDialog();
            activity.ptrLayout.refreshComplete();
        }
    }
}
