/*
 * Handles the reply to an appointment cancellation. On status 0, a shows a success toast, sets
 * ServiceAppointFragment.needReload and finishes the activity. Status 4 clears user info, and
 * other statuses show the server message. b shows a failure toast and dismisses the loading
 * dialog, and a routes a JSON error through b so the dialog is still dismissed.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.otherui.fragment.ServiceAppointFragment;
import com.welberia.lcq.hlh.util.UiUtil;

final class CancelAppointCallback extends u {
    final ServiceAppointDetailActivity activity;

    CancelAppointCallback(ServiceAppointDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "取消预订失败");
        UiUtil.dismissLoadingDialog();
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getInt("status") == 0)
            {
                UiUtil.showToast(activity, "取消预订成功");
                // The flag is static, so it outlives this activity once finish runs.
                ServiceAppointFragment.needReload = true;
                activity.finish();
            } else
            if (jsonobject.getInt("status") == 4)
            {
                // Status 4: the login has expired
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else
            {
                UiUtil.showToast(activity, jsonobject.getString("message"));
            }
            UiUtil.dismissLoadingDialog();
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            b(jsonexception.getMessage());
        }
    }
}
