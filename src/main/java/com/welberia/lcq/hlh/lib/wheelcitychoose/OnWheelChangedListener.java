/*
 * Callback that receives the wheel and its current index before and after a change.
 */
package com.welberia.lcq.hlh.lib.wheelcitychoose;

/**
 * 滚轮当前项变化的回调
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
