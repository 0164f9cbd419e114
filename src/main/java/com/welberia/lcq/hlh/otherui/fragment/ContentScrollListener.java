/*
 * Drives image loading and load-more for ContentFragment's article list. Image loading pauses
 * while the list drags or settles and resumes when it goes idle. When scrolling stops on the final
 * row and noMore is false, the next page is requested in append mode.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ContentScrollListener extends RecyclerView.OnScrollListener {
    final LinearLayoutManager layoutManager;
    /**
     * Refreshed on every scroll event and read once the scroll goes idle.
     */
    private int lastVisiblePosition;
    final ContentFragment fragment;

    ContentScrollListener(ContentFragment contentFragment,LinearLayoutManager linearLayoutManager)
    {
        fragment = contentFragment;
        layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // scroll states: 0 idle, 1 dragging, 2 settling
        if (newState == 1 || newState == 2) {
            ImageLoader.getInstance().pause();
        }
        if (newState == 0) {
            ImageLoader.getInstance().resume();
        }
        // Example: with 10 items the last index is 9, so 9 + 1 == 10 asks for page pageIndex + 1
        // unless the last reply was empty.
        if (newState == 0 && lastVisiblePosition + 1 == fragment.adapter.getItemCount() && !fragment.noMore) {
            fragment.isRefresh = false;
            // The current page is kept so the response handler can roll back to it on failure.
            fragment.lastPage = fragment.pageIndex;
            fragment.pageIndex++;
            fragment.loadArticles();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
