/*
 * Opens ServiceAppointDetailActivity for one appointment order, passing the order's integer id as
 * the "id" extra.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceAppointDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class ServiceOrderClickListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;
    final JSONObject order;

    ServiceOrderClickListener(ServiceAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(adapter.context, ServiceAppointDetailActivity.class);
            // If the order has no id that reads as an int, getInt throws, the catch logs it and no
            // activity starts.
            intent.putExtra("id", order.getInt("id"));
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
