package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * "立即预订" on a query that has a free date: opens the queried service, where it can be bought.
 */
final class BookClickListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;
    final JSONObject order;

    BookClickListener(ServiceAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("service._id", order));
        adapter.context.startActivity(intent);
    }
}
