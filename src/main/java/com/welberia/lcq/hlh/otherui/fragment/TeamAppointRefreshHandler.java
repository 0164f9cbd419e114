/*
 * Pull-to-refresh callback for TeamAppointFragment. A pull is allowed only when the content can be
 * pulled down. Starting a refresh reloads the whole team appointment list, with no paging state to
 * reset.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class TeamAppointRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final TeamAppointFragment fragment;

    TeamAppointRefreshHandler(TeamAppointFragment teamappointfragment) {
        fragment = teamappointfragment;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // The header stays open until TeamAppointResponseHandler calls refreshComplete.
        fragment.loadTeamAppointments();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
