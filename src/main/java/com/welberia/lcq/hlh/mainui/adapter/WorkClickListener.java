/*
 * Switches the activity's main pager to index 1 instead of starting a screen; this needs
 * adapter.context to be the Activity whose layout holds main_viewpager.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welberia.lcq.hlh.R;

/**
 * “案例”入口：切到主界面的案例作品页（第 2 个标签）。
 */
final class WorkClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    WorkClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ViewPager mainViewPager = (ViewPager) ((Activity) adapter.context).findViewById(R.id.main_viewpager);
        mainViewPager.setCurrentItem(1);
    }
}
