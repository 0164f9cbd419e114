/*
 * Holds the service JSON given when the row was bound and, on click, starts ServiceDetailActivity
 * with that service's "_id" value as the "id" extra.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * 推荐服务一行：打开服务详情，服务 id 放在 "id" 里。
 */
final class ServiceClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final JSONObject service;

    ServiceClickListener(HomeAdapter adapter, JSONObject service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceDetailActivity.class);
        // Read at click time from the captured object, so each row opens the service it was bound
        // with.
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", service));
        adapter.context.startActivity(intent);
    }
}
