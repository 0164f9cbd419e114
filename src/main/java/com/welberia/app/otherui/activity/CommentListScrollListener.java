/*
 * Drives paging and image loading for the comment RecyclerView. onScrolled records the last
 * visible item position. When scrolling stops on the final comment and hasMore is set, it requests
 * the next page as an append.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class CommentListScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Updated from the layout manager on every onScrolled call, and 0 until the first scroll
     * event.
     */
    private int lastVisiblePosition;
    final CommentListActivity activity;
    final LinearLayoutManager layoutManager;

    CommentListScrollListener(CommentListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        // pause image loading while the list is moving, resume when it settles
        if ((scrollState == 1) || (scrollState == 2)) {
            ImageLoader.getInstance().pause();
        }

        if (scrollState == 0) {
            ImageLoader.getInstance().resume();
        }

        // States 0, 1 and 2 are RecyclerView's idle, dragging and settling. Example: with 20
        // comments the request fires when position 19 is the last visible, since 19 + 1 equals the
        // size.
        if ((scrollState == 0) && (1 + lastVisiblePosition == activity.adapter.comments.size()) && (activity.hasMore)) {

            // isLoading false makes CommentListCallback append instead of clearing. lastPage keeps
            // the current page so a failed request rolls page back.
            activity.isLoading = false;
            activity.lastPage = this.activity.page;
            activity.page = (1 + activity.page);
            activity.loadComments();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
