/*
 * Opens WorkDetailActivity for one work row of a service detail page.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * Opens the detail page of a work shown on a service detail page.
 */
final class WorkItemClickListener implements View.OnClickListener {
    final ServiceDetailWorkAdapter adapter;
    final JSONObject work;

    WorkItemClickListener(ServiceDetailWorkAdapter adapter, JSONObject work) {
        this.adapter = adapter;
        this.work = work;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, WorkDetailActivity.class);
        // The work's "_id" is read from the row JSON when tapped and sent under "id", as the team
        // work list does for the same screen.
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", work));
        adapter.context.startActivity(intent);
    }
}
