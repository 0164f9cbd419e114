package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class WorksRefreshHandler implements in.srain.cube.views.ptr.e {
    final WorksFragment fragment;

    WorksRefreshHandler(WorksFragment fragment) {
        this.fragment = fragment;
    }

    // pull to refresh: reload starting from the first page
    @Override
    public final void a() {
        this.fragment.loading = false;
        this.fragment.hasMore = true;
        this.fragment.pageCount = this.fragment.page;
        this.fragment.page = 0;
        this.fragment.loadWorkList();
    }

    @Override
    public final boolean a(View content) {
        return in.srain.cube.views.ptr.b_2.b(content);
    }
}
