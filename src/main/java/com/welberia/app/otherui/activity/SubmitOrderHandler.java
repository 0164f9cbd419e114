/*
 * Handles the response to submitting an order. Status 0 passes the returned "data" string to an
 * AlipayPayTask on a new thread. Status 4 clears the stored user and asks for a new login, and any
 * other status shows the server message.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

final class SubmitOrderHandler extends u {
    final SubmitOrderActivity activity;

    SubmitOrderHandler(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
    }

    @Override
    public final void a(String response) {
        try {
            Thread payThread = null;
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                // The pay step runs on its own thread, not this callback's; its result comes back
                // through the activity's handler as message 1.
                payThread = new Thread(new AlipayPayTask(this.activity, json.getString("data")));
                payThread.start();
            }
            else if (json.getInt("status") == 4) {
                this.activity.appContext.clearUserInfo();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
            }
            else {
                UiUtil.showToast(this.activity, json.getString("message"));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Parse errors reuse b, which shows the generic failure toast.
            b(e.getMessage());
        }
    }
}
