/*
 * Processes the order-detail reply that OrderRefreshHandler requests. Status 0 stores the data
 * object in orderJson and sends message 1 to the activity's handler to fill the views. Status 4
 * clears user info, and other statuses toast the server message. b() and a()'s normal and
 * JSON-error paths all dismiss the loading dialog and end the pull-to-refresh.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailCallback extends u {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    public final void b(String response) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        this.activity.ptrFrame.refreshComplete();
    }

    public final void a(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                this.activity.orderJson = json.getJSONObject("data");
                this.activity.handler.sendEmptyMessage(1);
                // The pull frame is made visible only on a status-0 reply.
                this.activity.ptrFrame.setVisibility(View.VISIBLE);
            } else if (json.getInt("status") == 4) {
                this.activity.appContext.clearUserInfo();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
            } else {
                // getString throws if message is missing, and the catch below still closes the
                // dialog and refresh.
                UiUtil.showToast(this.activity, json.getString("message"));
            }
            UiUtil.dismissLoadingDialog();
            this.activity.ptrFrame.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            UiUtil.dismissLoadingDialog();
            this.activity.ptrFrame.refreshComplete();
        }
    }
}
