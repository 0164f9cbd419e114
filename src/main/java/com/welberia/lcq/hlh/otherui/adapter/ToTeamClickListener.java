/*
 * Opens the publishing team's page from a work's detail screen.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

/**
 * Opens the page of the team that published the work (the work's user).
 */
final class ToTeamClickListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;

    ToTeamClickListener(WorkDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, TeamDetailActivity.class);
        // Reads "user._id" from adapter.work when tapped, not when built, so it follows whatever
        // work the adapter holds at that moment.
        intent.putExtra("id", DeviceUtil.getJsonValue("user._id", adapter.work));
        adapter.context.startActivity(intent);
    }
}
