/*
 * Pull-to-refresh callback for ServiceAppointFragment. A pull is allowed only when the content can
 * be pulled down. Starting a refresh reloads the whole appointment list, with no paging state to
 * reset.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class ServiceAppointRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final ServiceAppointFragment fragment;

    ServiceAppointRefreshHandler(ServiceAppointFragment serviceappointfragment) {
        fragment = serviceappointfragment;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // The header stays open until ServiceAppointResponseHandler calls refreshComplete.
        fragment.loadAppointments();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
