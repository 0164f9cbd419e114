/*
 * Clears viewPager.swipeEnabled while a finger is down or moving on the banner, and sets it again
 * on up or cancel.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * 手指按在轮播图上时暂停自动翻页（AutoScrollTask 只在 swipeEnabled 时翻页），松开后恢复。
 */
final class HeaderTouchListener implements View.OnTouchListener {
    final HomeAdapter adapter;

    HeaderTouchListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                adapter.viewPager.swipeEnabled = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                adapter.viewPager.swipeEnabled = true;
                break;
        }
        // Returning false leaves the event to the view, so manual swiping still works.
        return false;
    }
}
