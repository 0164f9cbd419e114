/*
 * Scroll listener that pauses image loading during scrolls and loads the next page of services
 * when scrolling stops at the last item. onScrolled keeps lastVisiblePosition current, and
 * onScrollStateChanged reads it when the state turns idle.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ServiceListScrollListener extends RecyclerView.OnScrollListener {
    final ServiceListActivity activity;
    final LinearLayoutManager layoutManager;
    private int lastVisiblePosition;

    ServiceListScrollListener(ServiceListActivity serviceListActivity, LinearLayoutManager linearlayoutmanager) {
        super();
        activity = serviceListActivity;
        layoutManager = linearlayoutmanager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int j)
    {
        super.onScrollStateChanged(recyclerview, j);
        // Image loading pauses while scrolling and resumes when idle
        if (j == 1 || j == 2)
            ImageLoader.getInstance().pause();
        if (j == 0)
            ImageLoader.getInstance().resume();
        // Reaching the last item while idle loads the next page
        if (j == 0 && 1 + lastVisiblePosition == activity.adapter.getItemCount() && !activity.isLoading)
        {
            activity.hasMore = false;
            activity.pageCount = activity.page;
            // Example: from page 2, pageCount becomes 2 and page becomes 3.
            activity.page = 1 + activity.page;
            activity.loadServiceList();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int j, int k)
    {
        super.onScrolled(recyclerview, j, k);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
