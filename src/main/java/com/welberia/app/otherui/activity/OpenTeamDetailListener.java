/*
 * Opens TeamDetailActivity for the team of the appointment on screen. The id passed is the value
 * DeviceUtil.getJsonValue reads for team._id from the activity's teamInfo, so teamInfo must
 * already be loaded when the button is clicked.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

import com.welberia.lcq.hlh.util.DeviceUtil;

final class OpenTeamDetailListener implements View.OnClickListener
{
    final TeamAppointDetailHandler owner;

    OpenTeamDetailListener(TeamAppointDetailHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(owner.activity, TeamDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("team._id", owner.activity.teamInfo));
        owner.activity.startActivity(intent);
    }
}
