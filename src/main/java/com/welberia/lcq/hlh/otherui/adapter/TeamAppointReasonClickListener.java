package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamAppointDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "查看原因" on a refused visit: opens the detail screen, which shows the shop's message.
 */
final class TeamAppointReasonClickListener implements View.OnClickListener {
    final TeamAppointFragmentAdapter adapter;
    final JSONObject order;

    TeamAppointReasonClickListener(TeamAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(adapter.context, TeamAppointDetailActivity.class);
            intent.putExtra("id", order.getInt("id"));
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
