/*
 * Pauses image loading while the list is being dragged or is settling, and resumes it once
 * scrolling stops. onScrolled records the last visible position, and onScrollStateChanged reads
 * it. When scrolling stops with the adapter's last item in view and no load running, the next page
 * is requested.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 滑动时暂停加载图片；停在最后一行且还有更多时加载下一页
 */
final class ScrollListener extends RecyclerView.OnScrollListener {
    final TeamListActivity activity;
    final LinearLayoutManager layoutManager;
    /**
     * Updated on each scroll, so it holds the position from the moment scrolling became idle.
     */
    private int lastVisiblePosition;

    ScrollListener(TeamListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.getInstance().pause();
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resume();
        }
        // Example: with 20 items the last visible position must be 19, since 19 + 1 == 20; nothing
        // is requested while activity.loading is true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == activity.adapter.getItemCount() && !activity.loading) {
            activity.firstLoad = false;
            // count takes the old page before page is incremented; page 2 becomes count 2 and page
            // 3.
            activity.count = activity.page;
            activity.page++;
            activity.loadList();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
