package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

/**
 * Response handler for the team detail request. On success the team's "data" object becomes
 * activity.teamInfo and the handler fills the page (message 1).
 */
final class TeamInfoCallback extends com.c.a.a.u
{
    final TeamDetailActivity activity;

    TeamInfoCallback(TeamDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b(String response)
    {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void a(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            switch (DeviceUtil.getJsonValue("status", jsonObject))
            {
                case "0":
                    this.activity.teamInfo = jsonObject.getJSONObject("data");
                    this.activity.handler.sendEmptyMessage(1);
                    break;
                // An expired session logs the user out before the server message is shown.
                case "4":
                    this.activity.appContext.clearUserInfo();
                    UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jsonObject));
                    this.activity.progressDialog.dismiss();
                    break;
                default:
                    UiUtil.showToast(this.activity, DeviceUtil.getJsonValue("message", jsonObject));
                    this.activity.progressDialog.dismiss();
                    break;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            b(e.getMessage());
        }
    }
}
