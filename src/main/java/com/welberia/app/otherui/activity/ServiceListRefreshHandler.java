/*
 * Pull-to-refresh handler for the service list: each refresh resets paging to page 0 and reloads
 * through the activity's loadServiceList.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class ServiceListRefreshHandler implements PtrHandler {
    final ServiceListActivity activity;

    ServiceListRefreshHandler(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame)
    {
        activity.hasMore = true;
        // The current page is saved in pageCount before the reset; for example, from page 3,
        // pageCount becomes 3 and page becomes 0.
        activity.pageCount = activity.page;
        activity.page = 0;
        activity.loadServiceList();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header)
    {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
