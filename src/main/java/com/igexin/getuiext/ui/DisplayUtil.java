/*
 * Converts density-independent sizes to pixels for the current display.
 */
package com.igexin.getuiext.ui;

import android.content.Context;

public final class DisplayUtil {
    /** dp换算成像素，四舍五入 */
    public static int dip2px(Context context, float dp) {
        // At density 1.5, 3 dp gives 4.5 + 0.5, which truncates to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
