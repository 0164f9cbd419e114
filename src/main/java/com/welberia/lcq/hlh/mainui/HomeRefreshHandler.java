package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class HomeRefreshHandler implements in.srain.cube.views.ptr.e {
    final HomeFragment fragment;

    HomeRefreshHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.loadHomeData();
    }

    @Override
    public final boolean a(View content) {
        return in.srain.cube.views.ptr.b_2.b(content);
    }
}
