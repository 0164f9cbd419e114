/*
 * Click listener that opens TeamDetailActivity for the team in the service details, passing
 * team._id as the "id" extra.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

import com.welberia.lcq.hlh.util.DeviceUtil;

final class TeamClickListener implements View.OnClickListener {
    /**
     * This holds the handler, whose activity field leads to ServiceDetailActivity and its
     * serviceJson.
     */
    final ServiceDetailHandler activity;

    TeamClickListener(ServiceDetailHandler serviceDetailHandler) {
        activity = serviceDetailHandler;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.activity, TeamDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("team._id", activity.activity.serviceJson));
        activity.activity.startActivity(intent);
    }
}
