/*
 * Opens TeamDetailActivity for the shop of a confirmed visit.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * "查看商家" on a confirmed visit: opens the shop.
 */
final class TeamAppointShopClickListener implements View.OnClickListener {
    final TeamAppointFragmentAdapter adapter;
    final JSONObject order;

    TeamAppointShopClickListener(TeamAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamDetailActivity.class);
        // The shop id is read from the order's nested "team._id" when tapped and passed under
        // "id", the same extra key the other team openers use.
        intent.putExtra("id", DeviceUtil.getJsonValue("team._id", order));
        adapter.context.startActivity(intent);
    }
}
