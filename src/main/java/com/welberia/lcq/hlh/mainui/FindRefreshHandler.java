package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class FindRefreshHandler implements in.srain.cube.views.ptr.e {
    final FindFragment fragment;

    FindRefreshHandler(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void a() {
        this.fragment.pendingRefresh = true;
        this.fragment.loadAppConfig();
    }

    @Override
    public final boolean a(View content) {
        return in.srain.cube.views.ptr.b_2.b(content);
    }
}
