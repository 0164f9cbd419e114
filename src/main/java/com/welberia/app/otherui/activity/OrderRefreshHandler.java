package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.HashMap;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.e;

final class OrderRefreshHandler implements e {
    final OrderDetailActivity activity;

    OrderRefreshHandler(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    public final void a() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(this.activity.orderId));
        if (this.activity.userSession.isLoggedIn()) {
            map.put("auth_token", this.activity.userSession.getUserEntry().authToken);
        } else {
            map.put("auth_token", "");
        }
        HttpUtils.get("http://api.bridal-service.example/2/api/0/order/get", map, new OrderDetailCallback(this.activity));
    }

    public final boolean a(View paramView) {
        return b_2.b(paramView);
    }
}
