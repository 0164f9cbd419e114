/*
 * Scroll listener for PagedListFragment's list. It pauses image loading while the list moves and
 * resumes it when the list is idle. When scrolling stops with the last item visible, it fetches
 * the next page. onScrolled records the last visible position, and the state callback compares
 * that position with the adapter's item count.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ListScrollListener extends RecyclerView.OnScrollListener {
    final PagedListFragment fragment;
    final LinearLayoutManager layoutManager;
    /**
     * Set on each onScrolled call and 0 before the first one. Example: with 20 items, a value of
     * 19 means the last row is showing.
     */
    private int lastVisiblePosition;

    ListScrollListener(PagedListFragment pagedlistfragment, LinearLayoutManager linearlayoutmanager) {
        super();
        fragment = pagedlistfragment;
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
        if (i == 0 && lastVisiblePosition + 1 == fragment.adapter.getItemCount() && !fragment.noMore) {
            // Clearing isRefresh makes the response append the page instead of replacing the list.
            // Example: with pageIndex 2, lastPage becomes 2 and page 3 is requested, and a failure
            // puts pageIndex back to 2. The noMore check stops requests after an empty page.
            fragment.isRefresh = false;
            fragment.lastPage = fragment.pageIndex;
            fragment.pageIndex = fragment.pageIndex + 1;
            fragment.loadData(fragment.requestUrl);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {

        super.onScrolled(recyclerview, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
