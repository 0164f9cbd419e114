/*
 * Pull-to-refresh handler for WorkAppointFragment; it allows a pull only when the content is at
 * its top and, on refresh, calls loadOrders without touching any paging state.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class PtrRefreshListener implements in.srain.cube.views.ptr.PtrHandler {
    final WorkAppointFragment fragment;

    PtrRefreshListener(WorkAppointFragment workAppointFragment) {
        fragment = workAppointFragment;
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        fragment.loadOrders();
    }
}
