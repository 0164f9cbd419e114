/*
 * Drives image loading and paging for the works list. Image loading pauses while the list moves
 * and resumes when it stops. When scrolling stops with the last item visible, the next page is
 * requested unless loading is set.
 */
package com.welberia.lcq.hlh.mainui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class WorksScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Refreshed from the layout manager on every onScrolled and read when the scroll state becomes
     * idle.
     */
    private int lastVisiblePosition;
    final WorksFragment fragment;
    final LinearLayoutManager layoutManager;

    WorksScrollListener(WorksFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // pause image loading while the list is moving
        if (newState == 1 || newState == 2) {
            ImageLoader.getInstance().pause();
        }
        if (newState == 0) {
            ImageLoader.getInstance().resume();
        }

        // load the next page once the last item is shown
        if (newState == 0 && (lastVisiblePosition) + 1 == fragment.adapter.getItemCount()) {
            if (!fragment.loading) {
                // hasMore false makes WorksListCallback append rather than replace; pageCount
                // keeps the current page so a failed load can step page back.
                fragment.hasMore = false;
                fragment.pageCount = fragment.page;
                fragment.page++;
                fragment.loadWorkList();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
