package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

/**
 * Pull-to-refresh. It reloads every appointment.
 */
final class ServiceAppointRefreshHandler implements in.srain.cube.views.ptr.e {
    final ServiceAppointFragment fragment;

    ServiceAppointRefreshHandler(ServiceAppointFragment serviceappointfragment) {
        fragment = serviceappointfragment;
    }

    @Override
    public final void a() {
        fragment.loadAppointments();
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }
}
