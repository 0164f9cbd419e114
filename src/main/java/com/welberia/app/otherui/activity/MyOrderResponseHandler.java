/*
 * Handles the order-list reply for MyOrderActivity. On status 0 it replaces orders with the items
 * of the data array and refreshes the adapter. Status 4 clears the stored user, and other statuses
 * show the server's message. Every outcome shows the recycler view, dismisses the loading dialog
 * and ends the pull-to-refresh.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MyOrderResponseHandler extends u {
    final MyOrderActivity activity;

    MyOrderResponseHandler(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    // 请求失败回调
    @Override
    public final void b(String str) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        this.activity.recyclerView.setVisibility(View.VISIBLE);
        UiUtil.dismissLoadingDialog();
        this.activity.refreshLayout.refreshComplete();
        // A failed request marks loading as unfinished. a() sets the flag to true before parsing,
        // so it stays true even when the reply is rejected.
        this.activity.adapter.loadFinished = false;
        this.activity.adapter.notifyDataSetChanged();
    }

    // 请求成功回调
    @Override
    public final void a(String str) {
        this.activity.adapter.loadFinished = true;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("status") == 0) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Cleared first so a refresh replaces the list rather than appending to it. For
                // example, 3 items give 3 orders, and an empty data array leaves the list empty.
                this.activity.orders.clear();
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.activity.orders.add(jSONArray.getJSONObject(i));
                }
                this.activity.adapter.notifyDataSetChanged();
            } else if (jSONObject.getInt("status") == 4) {
                this.activity.appContext.clearUserInfo();
                UiUtil.showToast(this.activity, "登录信息过期，请重新登录");
            } else {
                UiUtil.showToast(this.activity, jSONObject.getString("message"));
            }
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            this.activity.refreshLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            UiUtil.dismissLoadingDialog();
            this.activity.refreshLayout.refreshComplete();
        }
    }
}
