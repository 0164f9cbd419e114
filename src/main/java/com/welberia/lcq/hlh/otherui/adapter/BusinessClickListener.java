package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * Click on the shop name bar of an order row: opens the order's shop (TeamDetailActivity reads its id
 * as the String extra "id").
 */
final class BusinessClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final JSONObject order;

    BusinessClickListener(MyOrderAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("service.team._id", order));
        adapter.context.startActivity(intent);
    }
}
