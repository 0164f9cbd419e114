/*
 * Parses the reply to a cancel-inquiry request and then closes the detail screen, logs the user
 * out, or shows the server message; b shows a fixed failure toast.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.otherui.fragment.WorkAppointFragment;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for cancelling a work inquiry: on success the inquiry list is flagged for a
 * reload and the detail screen closes.
 */
final class CancelQuoteCallback extends com.c.a.a.u {
    final WorkAppointDetailActivity activity;

    CancelQuoteCallback(WorkAppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(activity, "取消询价失败");
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A body with no integer status throws JSONException. The catch block only logs it, so
            // the user sees no toast in that case.
            if (jsonObject.getInt("status") == 0) {
                UiUtil.showToast(activity, "取消询价成功");
                WorkAppointFragment.needRefresh = true;
                activity.finish();
            } else if (jsonObject.getInt("status") == 4) {
                // Status 4 leaves the screen open and only ends the session.
                UserManager.getInstance().logout();
                UiUtil.showToast(activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
