/*
 * Scroll listener for the skin list. It pauses the shared ImageLoader while the list is dragged or
 * settling, resumes it when idle, and records the first visible position on each scroll.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class SkinScrollListener extends RecyclerView.OnScrollListener {
    private int firstVisibleItem;
    final SkinActivity activity;

    SkinScrollListener(SkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Pause image loading while scrolling, resume when idle
        if (newState == 1 || newState == 2) {
            // States 1 and 2 are RecyclerView's dragging and settling states, and 0 is idle.
            ImageLoader.getInstance().pause();
        }

        if (newState == 0) {
            ImageLoader.getInstance().resume();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Requires activity.layoutManager to be set; SkinListHandler assigns it once the list has
        // items.
        this.firstVisibleItem = this.activity.layoutManager.findFirstVisibleItemPosition();
    }
}
