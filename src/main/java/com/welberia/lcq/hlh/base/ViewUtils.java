/*
 * On Lollipop and later, adds the status bar height from AppContext to the top padding of a view
 * whose direct parent is the activity's content frame. Every other view is left unchanged.
 */
package com.welberia.lcq.hlh.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 界面适配：BaseActivity让内容延伸到透明状态栏下，Activity的根布局要留出状态栏的高度；
 * 列表项等尚未放进Activity内容区的视图不受影响
 */
public final class ViewUtils {

    public static void setStatusBarPadding(View view, Activity activity) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && view.getParent() == activity.findViewById(android.R.id.content)) {
            int statusBarHeight = ((AppContext) activity.getApplication()).statusBarHeight;
            // The height is added to the existing top padding, so calling this twice on one view
            // applies the offset twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
