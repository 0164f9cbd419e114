/*
 * Pull-to-refresh handler that reloads one appointment. Each refresh sends the activity's
 * appointId and the user's auth token, and AppointDetailCallback receives the reply and ends the
 * refresh.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.HashMap;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class AppointDetailRefreshHandler implements PtrHandler {
    final ServiceAppointDetailActivity activity;

    AppointDetailRefreshHandler(ServiceAppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame)
    {
        HashMap<String, String> params = new HashMap<>();
        // appointId is turned into a string because the parameter map holds only strings.
        params.put("order_id", String.valueOf(activity.appointId));
        params.put("auth_token", activity.appContext.getUserEntry().authToken);
        HttpUtils.request("https://api.service-platform.example/2/api/0/advanceorder/services/get", params, new AppointDetailCallback(activity));
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header)
    {
        // A refresh is allowed only when the library's default check finds that the content can be
        // pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
