package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.SubmitOrderActivity;

import org.json.JSONObject;

/**
 * "立即支付": opens the pay screen with the whole order as its JSON string under "json", as the
 * order detail screen does.
 */
final class PayClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final JSONObject order;

    PayClickListener(MyOrderAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, SubmitOrderActivity.class);
        intent.putExtra("json", order.toString());
        adapter.context.startActivity(intent);
    }
}
