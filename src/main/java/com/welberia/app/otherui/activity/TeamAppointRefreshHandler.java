/*
 * Pull-to-refresh hook for TeamAppointDetailActivity. Each pull posts the order id and the current
 * user's auth token to the team appointment endpoint. TeamAppointDetailCallback handles the reply
 * and calls refreshComplete.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.HashMap;

final class TeamAppointRefreshHandler implements in.srain.cube.views.ptr.PtrHandler
{
    final TeamAppointDetailActivity activity;

    TeamAppointRefreshHandler(TeamAppointDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame)
    {
        // reload the appointment detail
        TeamAppointDetailActivity activity = this.activity;
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(activity.orderId));
        // The token is read on each pull, so the request uses whichever user is current at that
        // moment.
        map.put("auth_token", UserManager.getCurrentUser().authToken);
        HttpUtils.request("https://api.service.example/2/api/0/advanceorder/team/get", map, new TeamAppointDetailCallback(activity));
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header)
    {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
