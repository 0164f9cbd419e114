/*
 * Ties a pull-to-refresh layout to a network reload. Each pull sends the activity's order id and
 * the current auth token, and the reply goes to a WorkAppointDetailCallback for the same activity.
 * A pull can start only when the content view is already scrolled to its top.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;

import java.util.HashMap;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler that (re)loads the work inquiry detail.
 */
final class PullToRefreshHandler implements PtrHandler {
    final WorkAppointDetailActivity activity;

    PullToRefreshHandler(WorkAppointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns the order id into text, since every parameter value is a String.
        params.put("order_id", String.valueOf(activity.orderId));
        params.put("auth_token", UserManager.getInstance().authToken);
        HttpUtils.request("https://api.backend.example/2/api/0/advanceorder/work/get", params, new WorkAppointDetailCallback(activity));
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
