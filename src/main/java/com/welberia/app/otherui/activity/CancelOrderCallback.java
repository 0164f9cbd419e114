/*
 * Handles the reply to OrderDetailActivity's cancel-order request. a() parses the JSON and
 * branches on its integer status. b() shows a cancel-failed toast and hides the loading dialog.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class CancelOrderCallback extends u {
    final OrderDetailActivity activity;

    CancelOrderCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    public final void b(String error) {
        UiUtil.showToast(this.activity, "取消订单失败");
        UiUtil.dismissLoadingDialog();
    }

    public final void a(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 0 means the cancel went through, so the detail screen closes itself with
            // finish().
            if (jsonObject.getInt("status") == 0) {
                UiUtil.showToast(this.activity, "取消订单成功");
                this.activity.finish();
            } else if (jsonObject.getInt("status") == 4) {
                this.activity.appContext.clearUserInfo();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(this.activity, "取消订单失败");
            }
            UiUtil.dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing status key ends in the same toast and dialog dismissal
            // as b().
            b(e.getMessage());
        }
    }
}
