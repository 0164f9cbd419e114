/*
 * Scroll listener for SearchResultFragment's list. It pauses image loading while the list moves
 * and resumes it when the list is idle. When scrolling stops with the last item visible and more
 * data may exist, it requests the next search page. onScrolled records the last visible position,
 * which the state callback compares with the adapter's item count.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class SearchScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultFragment fragment;
    final LinearLayoutManager layoutManager;
    /**
     * Set on each onScrolled call and 0 before the first one. Example: with 10 results, 9 means
     * the last row is visible.
     */
    private int lastVisiblePosition;

    SearchScrollListener(SearchResultFragment searchresultfragment, LinearLayoutManager linearlayoutmanager) {
        super();
        fragment = searchresultfragment;
        layoutManager = linearlayoutmanager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
        super.onScrollStateChanged(recyclerview, i);

        // scroll states 1 and 2 are moving, 0 is idle
        if (i == 1 || i == 2) {
            ImageLoader.getInstance().pause();
        }
        if (i == 0)
            ImageLoader.getInstance().resume();

        // idle on the last item: load the next page
        if (i == 0 && lastVisiblePosition + 1 == fragment.adapter.getItemCount() && !fragment.noMoreData) {
            // Clearing isRefresh makes SearchResponseHandler append the page. Example: from page
            // 1, lastPage becomes 1 and page 2 is requested, and an error sets currentPage back to
            // 1.
            fragment.isRefresh = false;
            fragment.lastPage = fragment.currentPage;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.requestSearch();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {

        super.onScrolled(recyclerview, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
