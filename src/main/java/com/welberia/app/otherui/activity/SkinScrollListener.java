package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;

import com.e.a.b.d_2;

/**
 * Pauses image loading while the skin list scrolls and keeps track of the first visible item.
 */
final class SkinScrollListener extends RecyclerView.i {
    private int firstVisibleItem;
    final SkinActivity activity;

    SkinScrollListener(SkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        // Pause image loading while scrolling, resume when idle
        if (newState == 1 || newState == 2) {
            d_2.a().c();
        }

        if (newState == 0) {
            d_2.a().d();
        }
    }

    @Override
    public final void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // Needs layoutManager to be set already, which only happens once the list has at least one
        // item.
        this.firstVisibleItem = this.activity.layoutManager.i();
    }
}
