/*
 * A Scroller whose scrolls, from either startScroll overload, always last the fixed duration field
 * instead of the caller's or the default duration.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.widget.Scroller;

/**
 * 以固定时长滚动的 Scroller
 */
public final class FixedSpeedScroller extends Scroller {
    /**
     * Duration in milliseconds, used by both overloads, so changing it changes every scroll this
     * scroller starts.
     */
    private int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

}
