package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtil;

import java.util.HashMap;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.e;

final class AppointDetailRefreshHandler implements e {
    final ServiceAppointDetailActivity activity;

    AppointDetailRefreshHandler(ServiceAppointDetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void a()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(activity.orderId));
        params.put("auth_token", activity.app.getUser().authToken);
        HttpUtil.request("http://api.service-platform.example/2/api/0/advanceorder/services/get", params, new AppointDetailCallback(activity));
    }

    @Override
    public final boolean a(View view)
    {
        return b_2.b(view);
    }
}
