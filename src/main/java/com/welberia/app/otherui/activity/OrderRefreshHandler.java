/*
 * Pull-to-refresh handler for OrderDetailActivity. Starting a refresh requests the order by
 * orderId with an OrderDetailCallback, which ends the refresh once the reply is handled. A pull is
 * allowed only when PtrDefaultHandler reports that the content can be pulled down.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.HashMap;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class OrderRefreshHandler implements PtrHandler {
    final OrderDetailActivity activity;

    OrderRefreshHandler(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        HashMap<String, String> map = new HashMap<>();
        // orderId is sent in its String.valueOf form.
        map.put("order_id", String.valueOf(this.activity.orderId));
        if (this.activity.appContext.isLoggedIn()) {
            map.put("auth_token", this.activity.appContext.getUserEntry().authToken);
        } else {
            // A logged-out user still sends the auth_token key, with an empty value.
            map.put("auth_token", "");
        }
        HttpUtils.get("https://api.bridal-service.example/2/api/0/order/get", map, new OrderDetailCallback(this.activity));
    }

    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
