/*
 * Records the last visible row on every scroll. When scrolling stops and that row is the adapter's
 * final item, it requests the next page unless paging has ended or a load is already running. It
 * also pauses the image loader while the list is dragged or settling and resumes it when idle.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 滑动时暂停图片加载；停在最后一行时加载下一页
 */
final class WorkListScrollListener extends RecyclerView.OnScrollListener {
    private int lastVisiblePosition;
    final TeamDetailWorkListActivity activity;
    final LinearLayoutManager layoutManager;

    WorkListScrollListener(TeamDetailWorkListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // RecyclerView reports 1 for dragging and 2 for settling, and 0 for idle.
        if (newState == 1 || newState == 2) {
            ImageLoader.getInstance().pause();
        }
        if (newState == 0) {
            ImageLoader.getInstance().resume();
        }

        // the last row is the adapter's footer
        if (newState == 0 && lastVisiblePosition + 1 == activity.adapter.getItemCount()) {
            if (activity.canLoadMore && !activity.isLoading) {
                // isLoading is set before the request, so repeated idle events at the bottom
                // cannot increment page twice.
                activity.isLoading = true;
                activity.page++;
                TeamDetailWorkListActivity.loadWorkList(activity);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
