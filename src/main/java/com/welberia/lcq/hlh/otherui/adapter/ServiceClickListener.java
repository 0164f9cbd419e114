/*
 * Opens the work detail screen for one row of a team's work list, passing the work's "_id" as the
 * "id" extra.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * Row click of a team's work list: opens the work's detail page.
 */
final class ServiceClickListener implements View.OnClickListener {
    final TeamDetailWorkListAdapter adapter;
    final JSONObject work;

    ServiceClickListener(TeamDetailWorkListAdapter adapter, JSONObject work) {
        this.adapter = adapter;
        this.work = work;
    }

    @Override
    public final void onClick(View view) {
        // The id is read from the row's JSON when the row is tapped, not when the listener is
        // built, and the adapter's context starts the activity.
        Intent intent = new Intent(adapter.context, WorkDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", work));
        adapter.context.startActivity(intent);
    }
}
