package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

/**
 * Pull-to-refresh. It reloads the full team appointment list.
 */
final class TeamAppointRefreshHandler implements in.srain.cube.views.ptr.e {
    final TeamAppointFragment fragment;

    TeamAppointRefreshHandler(TeamAppointFragment teamappointfragment) {
        fragment = teamappointfragment;
    }

    @Override
    public final void a() {
        fragment.loadTeamAppointments();
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }
}
