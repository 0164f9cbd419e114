/*
 * A LinearLayout that claims every touch gesture for itself, so its children never receive touch
 * events and only this layout's own handlers react.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 点击时,拦截点击事件,使其不向下传递事件
 */
public class InterceptLinearLayout extends LinearLayout {

    public InterceptLinearLayout(Context context) {
        this(context, null);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true at ACTION_DOWN sends that event and the rest of the gesture to this
        // view's onTouchEvent.
        return true;
    }
}
