/*
 * Opens a team page from three kinds of rows. Each constructor takes the adapter's context and
 * turns its row into a team id string, so onClick only builds the intent.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * Opens the shop (team) page of a row: TeamDetailActivity with the team id under "id".
 */
final class TeamClickListener implements View.OnClickListener {
    final Context context;
    final String teamId;

    TeamClickListener(TeamListAdapter adapter, JSONObject team) {
        this.context = adapter.context;
        this.teamId = DeviceUtil.getJsonValue("_id", team);
    }

    TeamClickListener(CollectTeamAdapter adapter, JSONObject item) {
        this.context = adapter.context;
        // A collection row holds the team under entry, hence "entry._id".
        this.teamId = DeviceUtil.getJsonValue("entry._id", item);
    }

    TeamClickListener(WorkDetailAdapter adapter, int teamId) {
        this.context = adapter.context;
        // The work detail page passes a numeric id, stored as text so the extra is always a
        // String; 42 becomes "42".
        this.teamId = String.valueOf(teamId);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("id", teamId);
        context.startActivity(intent);
    }
}
