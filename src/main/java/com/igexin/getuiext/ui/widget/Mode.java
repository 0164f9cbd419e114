/*
 * Constants 1 to 4; values returns them in ascending order in a new array each call.
 */
package com.igexin.getuiext.ui.widget;

/**
 * 下载项的显示模式，从1起
 */
final class Mode {
    static final int FIRST = 1;
    static final int SECOND = 2;
    static final int THIRD = 3;
    static final int FOURTH = 4;

    static int[] values() {
        return new int[]{FIRST, SECOND, THIRD, FOURTH};
    }
}
