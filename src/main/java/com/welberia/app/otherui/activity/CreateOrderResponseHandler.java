package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a shop-visit booking: status 0 posts message 0 to show the completion layout, and 4
 * clears the login. Taps are accepted again once the reply is in.
 */
final class CreateOrderResponseHandler extends com.c.a.a.u {
    final CreateTeamAppointActivity activity;

    CreateOrderResponseHandler(CreateTeamAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(activity, "服务器连接异常，请重试");
        activity.loadingDialog.dismiss();
        activity.clickable = true;
    }

    @Override
    public final void a(String msg) {
        try {
            JSONObject obj = new JSONObject(msg);
            if (obj.getInt("status") == 0) {
                activity.handler.sendEmptyMessage(0);
            } else if (obj.getInt("status") == 4) {
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(activity, obj.getString("message"));
            }
            activity.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        } finally {
            activity.clickable = true;
        }
    }
}
