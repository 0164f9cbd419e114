package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * A team member is itself a team (name, logo_url, type, _id); tapping it opens that team's page.
 */
final class TeamDetailMemberClickListener implements View.OnClickListener {
    final TeamDetailMemberAdapter adapter;
    final JSONObject member;

    TeamDetailMemberClickListener(TeamDetailMemberAdapter adapter, JSONObject member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, TeamDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", member));
        adapter.context.startActivity(intent);
    }
}
