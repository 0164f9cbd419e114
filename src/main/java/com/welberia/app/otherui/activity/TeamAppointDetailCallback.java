/*
 * Loads an appointment's detail for TeamAppointDetailActivity. On status 0 the data object becomes
 * activity.teamInfo and message 1 is sent to activity.handler to redraw the screen. Status 4 logs
 * the user out, and any other status shows the server's message. Every path closes the loading
 * dialog and ends the pull-to-refresh.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.UiUtil;

final class TeamAppointDetailCallback extends com.c.a.a.u
{
    final TeamAppointDetailActivity activity;

    TeamAppointDetailCallback(TeamAppointDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the fetch-failed toast and also calls refreshComplete, so the pull indicator is
     * released on this path too.
     */
    @Override
    public final void b(String response)
    {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        this.activity.ptrLayout.refreshComplete();
    }

    @Override
    public final void a(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0)
            {
                // A reply with status 0 but no data object throws here and reaches the catch,
                // which resets the UI but shows no toast.
                this.activity.teamInfo = jsonObject.getJSONObject("data");
                this.activity.handler.sendEmptyMessage(1);
            }
            else if (jsonObject.getInt("status") == 4)
            {
                UserManager.getInstance().logout();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
            }
            else
            {
                UiUtil.showToast(this.activity, jsonObject.getString("message"));
            }
            // If the JSON does not parse, the loading dialog and the refresh indicator are reset in
            // the catch block.
            UiUtil.dismissLoadingDialog();
            this.activity.ptrLayout.refreshComplete();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            UiUtil.dismissLoadingDialog();
            this.activity.ptrLayout.refreshComplete();
        }
    }
}
