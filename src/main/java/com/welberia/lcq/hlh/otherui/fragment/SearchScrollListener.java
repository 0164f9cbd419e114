package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.e.a.b.d_2;

/**
 * Requests the next search page when scrolling stops on the last item.
 */
final class SearchScrollListener extends RecyclerView.i {
    final SearchResultFragment fragment;
    final LinearLayoutManager layoutManager;
    private int lastVisiblePosition;

    SearchScrollListener(SearchResultFragment searchresultfragment, LinearLayoutManager linearlayoutmanager) {
        super();
        fragment = searchresultfragment;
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
            // Kept for rollback by the response handler.
            fragment.lastPage = fragment.currentPage;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.requestSearch();
        }
    }

    @Override
    public final void a(RecyclerView recyclerview, int dx, int dy) {

        super.a(recyclerview, dx, dy);
        // Refreshed on every scroll, for the idle check above.
        lastVisiblePosition = layoutManager.i();
    }
}
