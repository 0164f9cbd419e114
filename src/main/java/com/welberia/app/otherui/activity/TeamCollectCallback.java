/*
 * Handles the reply to a follow or unfollow request, whose url is given at construction. On status
 * "0" the url picks handler message 2 or 3, and this class leaves the progress dialog open. Status
 * "4" also clears the stored user info, then, like other statuses, shows the server's message and
 * dismisses the dialog. The finally block sets clickable back to true whatever path was taken.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

/**
 * Handles the reply to a follow (collect/team/put) or unfollow (collect/team/cancel) request. The
 * request url tells which of the two finished; the activity's taps are enabled again either way.
 */
final class TeamCollectCallback extends com.c.a.a.u
{
    final TeamDetailActivity activity;
    final String url;

    TeamCollectCallback(TeamDetailActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void b(String response)
    {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        this.activity.progressDialog.dismiss();
        this.activity.clickable = true;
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
                    // Only an exact string match counts as the follow url; every other url sends
                    // message 3.
                    if (this.url.equals("https://api.teamapp.example/2/api/collect/team/put"))
                        this.activity.handler.sendEmptyMessage(2);
                    else
                        this.activity.handler.sendEmptyMessage(3);
                    break;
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
            // b shows the failure toast and dismisses the dialog; clickable is then set true both
            // in b and in finally, with the same result.
            b(e.getMessage());
        }
        finally
        {
            this.activity.clickable = true;
        }
    }
}
