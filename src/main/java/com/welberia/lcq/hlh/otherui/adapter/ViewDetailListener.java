package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceAppointDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Left button of a query whose dates are not open yet: opens the query's detail screen.
 */
final class ViewDetailListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;
    final JSONObject order;

    ViewDetailListener(ServiceAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(adapter.context, ServiceAppointDetailActivity.class);
            intent.putExtra("id", order.getInt("id"));
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
