/*
 * Handles the appointment-detail response for ServiceAppointDetailActivity and ends its
 * pull-to-refresh. On status 0, a stores the data object in orderJson and sends message 1 to the
 * activity's handler. Status 4 clears user info, and other statuses show the server message. Every
 * path, including b and a JSON error, dismisses the loading dialog and completes the refresh.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

final class AppointDetailCallback extends u {
    final ServiceAppointDetailActivity activity;

    AppointDetailCallback(ServiceAppointDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        activity.refreshLayout.refreshComplete();
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // Status is read as an int here, so a non-numeric value throws JSONException and lands
            // in the catch.
            if (jsonobject.getInt("status") == 0)
            {
                activity.orderJson = jsonobject.getJSONObject("data");
                activity.handler.sendEmptyMessage(1);
            } else
            if (jsonobject.getInt("status") == 4)
            {
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else
            {
                UiUtil.showToast(activity, jsonobject.getString("message"));
            }
            UiUtil.dismissLoadingDialog();
            activity.refreshLayout.refreshComplete();
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            UiUtil.dismissLoadingDialog();
            activity.refreshLayout.refreshComplete();
        }
    }
}
