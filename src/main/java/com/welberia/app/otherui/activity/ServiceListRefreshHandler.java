package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.e;

final class ServiceListRefreshHandler implements e {
    final ServiceListActivity activity;

    ServiceListRefreshHandler(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    @Override
    public final void a()
    {
        activity.refreshing = true;
        activity.previousPage = activity.page;
        activity.page = 0;
        ServiceListActivity.loadList(activity);
    }

    @Override
    public final boolean a(View view)
    {
        return b_2.b(view);
    }
}
