package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class CollectRefreshListener implements in.srain.cube.views.ptr.e {
    final CollectListFragment fragment;

    CollectRefreshListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }

    @Override
    public final void a() {
        fragment.noMore = false;
        fragment.isRefresh = true;
        fragment.lastPage = fragment.pageIndex;
        fragment.pageIndex = 0;
        fragment.loadData(fragment.requestUrl);
    }
}
