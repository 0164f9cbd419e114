/*
 * A scroll view that decides whether to take over a gesture from the raw distance moved since
 * ACTION_DOWN. Mostly horizontal moves are left to the children, and mostly vertical moves beyond
 * the touch slop are intercepted so this view scrolls. Every other case falls back to the
 * superclass's own interception.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class MyObservableScrollView extends ObservableScrollView {

    // 按下时的坐标
    private int downX;
    private int downY;
    // 系统帮我们生成的用来判定我们的滑动的一个阈值，当我们滑动距离大于这个值的时候我们认为用户想滑动
    private int touchSlop;

    public MyObservableScrollView(Context context) {
        this(context, null);
    }

    public MyObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyObservableScrollView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);

        // 得到系统为我们生成的移动的阈值
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is not masked, so a second finger's pointer-down or pointer-up actions match
        // no case and go straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX(); // 按下时的坐标
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY(); // 移动时的坐标
                int moveX = (int) ev.getRawX();

                // 横向移动距离大于纵向移动距离，则为横向滑动
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    return false;
                }

                // 当滑动的距离大于系统帮我们生成的判断阈值，则为纵向滑动
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
