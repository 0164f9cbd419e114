package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.OrderDetailActivity;

import org.json.JSONObject;

/**
 * Opens the order's detail screen; OrderDetailActivity reads the order id as an int extra "id".
 */
final class OrderContentClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final JSONObject order;

    OrderContentClickListener(MyOrderAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
        intent.putExtra("id", order.optInt("id"));
        adapter.context.startActivity(intent);
    }
}
