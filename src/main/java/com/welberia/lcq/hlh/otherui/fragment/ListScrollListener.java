package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.e.a.b.d_2;

/**
 * Loads the next page when scrolling settles on the last item.
 */
final class ListScrollListener extends RecyclerView.i {
    final PagedListFragment fragment;
    final LinearLayoutManager layoutManager;
    private int lastVisiblePosition;

    ListScrollListener(PagedListFragment pagedlistfragment, LinearLayoutManager linearlayoutmanager) {
        super();
        fragment = pagedlistfragment;
        layoutManager = linearlayoutmanager;
    }

    @Override
    public final void a(RecyclerView recyclerview, int i) {
        super.a(recyclerview, i);

        // scroll states 1 and 2 are moving, 0 is idle
        if (i == 1 || i == 2) {
            d_2.a().c();
        }
        if (i == 0)
            d_2.a().d();

        // idle on the last item: load the next page
        if (i == 0 && lastVisiblePosition + 1 == fragment.adapter.a() && !fragment.noMoreData) {
            fragment.isRefresh = false;
            // Saved so the response handler can roll back if the request fails.
            fragment.lastPage = fragment.currentPage;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.loadPage(fragment.query);
        }
    }

    @Override
    public final void a(RecyclerView recyclerview, int dx, int dy) {

        super.a(recyclerview, dx, dy);
        // Updated on every scroll. The state callback only reads it.
        lastVisiblePosition = layoutManager.i();
    }
}
