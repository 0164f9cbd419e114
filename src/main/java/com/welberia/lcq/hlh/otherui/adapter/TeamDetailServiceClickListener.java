/*
 * Opens ServiceDetailActivity for one service row of a team's page.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * Opens the detail page of one of the team's services.
 */
final class TeamDetailServiceClickListener implements View.OnClickListener {
    final TeamDetailServiceListAdapter adapter;
    final JSONObject service;

    TeamDetailServiceClickListener(TeamDetailServiceListAdapter adapter, JSONObject service) {
        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ServiceDetailActivity.class);
        // The service's "_id" is read from the row's JSON when tapped and sent under "id", the key
        // ServiceItemClickListener also uses for this screen.
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", service));
        adapter.context.startActivity(intent);
    }
}
