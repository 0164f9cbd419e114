/*
 * Vertical LinearLayout that shows five adapter rows centred on currentItem. It rebuilds all of
 * its children whenever the adapter or the current item changes. Touch moves are turned into
 * whole-row steps that go through setCurrentItem. That method clamps the index and notifies the
 * changing listeners only when the index actually changes.
 */
package com.welberia.lcq.hlh.lib.wheelcitychoose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直显示当前项及上下各两项，上下拖动换项，当前项变化时通知changing监听
 */
public class WheelView extends LinearLayout {
    /**
     * An odd count keeps the current item in the middle, with VISIBLE_ITEMS / 2 = 2 rows on each
     * side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private float lastTouchY;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** 换适配器后回到第一项 */
    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The reset to the first item does not notify listeners.
        this.currentItem = 0;
        rebuildItems();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Example: with 10 items, setCurrentItem(12) becomes 9 and setCurrentItem(-3) becomes 0.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            // Iterating a copy lets a listener add or remove listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Example: currentItem 0 asks for indexes -2 to 2. The two negative ones come back null
        // and become blank spacers, so item 0 stays in the middle slot.
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            View item = viewAdapter.getView(i, null, this);
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(i == currentItem ? 1.0F : 0.4F);
            // Height 0 with weight 1 gives each of the five rows an equal share of the wheel's
            // height.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claiming every touch means the item views themselves never receive clicks.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops a scrolling parent from taking over the gesture once the wheel has started
                // it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) getHeight() / VISIBLE_ITEMS;
                if (itemHeight > 0) {
                    // Dragging down moves to earlier items. Example: a height of 500 gives 100px
                    // rows, so a 250px downward move yields 2 steps. currentItem then drops by 2
                    // and lastTouchY advances by 200, which keeps the 50px remainder for the next
                    // move.
                    int steps = (int) ((event.getY() - lastTouchY) / itemHeight);
                    if (steps != 0) {
                        lastTouchY += steps * itemHeight;
                        setCurrentItem(currentItem - steps);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
