/*
 * Reads the server's reply to a cancel-appointment request made for TeamAppointDetailActivity.
 * Status 0 shows success, raises TeamAppointFragment.needReload and finishes the activity. Status
 * 4 logs the user out but leaves the activity open, and any other status shows the server's
 * message.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.otherui.fragment.TeamAppointFragment;
import com.welberia.lcq.hlh.util.UiUtil;

final class CancelTeamAppointCallback extends com.c.a.a.u
{
    final TeamAppointDetailActivity activity;

    CancelTeamAppointCallback(TeamAppointDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the cancel-failed toast and closes the loading dialog. a() reuses this method when the
     * reply cannot be read.
     */
    @Override
    public final void b(String response)
    {
        UiUtil.showToast(this.activity, "取消预定失败");
        UiUtil.dismissLoadingDialog();
    }

    @Override
    public final void a(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status field, or a missing message field on the last branch, also throws
            // JSONException and so ends in the generic failure toast.
            if (jsonObject.getInt("status") == 0)
            {
                UiUtil.showToast(this.activity, "取消预订成功");
                TeamAppointFragment.needReload = true;
                this.activity.finish();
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
            // If the body is not valid JSON, the exception skips this line and the catch block
            // closes the loading dialog.
            UiUtil.dismissLoadingDialog();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            b(e.getMessage());
        }
    }
}
