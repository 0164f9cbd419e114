/*
 * A ViewPager with a public swipeEnabled flag tied to hardware keys. Key down and long press clear
 * it, key up sets it again, and each event then goes on to normal ViewPager handling. It also
 * stores a SuperTouchListener through setSuperOnTouchEvent. The touch dispatch and measure
 * overrides only delegate to ViewPager.
 */
package com.welberia.lcq.hlh.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.Serializable;

public class MyViewPager extends ViewPager implements Serializable {

    private final String tag = "MyViewPager";
    public interface SuperTouchListener {

    }

    private SuperTouchListener superTouchListener;

    float startX = 0;
    float startY = 0;

    /**
     * Starts true and is public, so other code can read or set it directly.
     */
    public boolean swipeEnabled = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
//    外接键盘屏蔽滑动
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, whatever its keyCode, clears the flag.
        swipeEnabled = false;
        return super.onKeyDown(keyCode, event);
    }
    //    外接键盘屏蔽滑动
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        swipeEnabled = false;
        return super.onKeyLongPress(keyCode, event);
    }
    //    外接键盘屏蔽滑动
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key sets the flag back to true, even if another key is still held down.
        swipeEnabled = true;
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSuperOnTouchEvent(SuperTouchListener listener) {
        this.superTouchListener = listener;
    }
}
