package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class PtrRefreshListener implements in.srain.cube.views.ptr.e {
    final WorkAppointFragment fragment;

    PtrRefreshListener(WorkAppointFragment workAppointFragment) {
        fragment = workAppointFragment;
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }

    @Override
    public final void a() {
        fragment.loadOrders();
    }
}
