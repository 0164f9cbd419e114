package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

/**
 * Pull-to-refresh for the paged list. It reloads from page 0.
 */
final class ListRefreshHandler implements in.srain.cube.views.ptr.e {
    final PagedListFragment fragment;

    ListRefreshHandler(PagedListFragment pagedlistfragment) {
        fragment = pagedlistfragment;
    }

    @Override
    public final boolean a(View view) {
        return in.srain.cube.views.ptr.b_2.b(view);
    }

    @Override
    public final void a() {

        fragment.noMoreData = false;
        fragment.isRefresh = true;
        // Keeps the page in view, so a failed refresh rolls back to it rather than to 0.
        fragment.lastPage = fragment.currentPage;
        fragment.currentPage = 0;

        fragment.loadPage(fragment.query);
    }
}
