/*
 * Records the selected main tab in the static MainActivity.pendingTabIndex and switches the status
 * bar icon style on Meizu and Xiaomi devices. Page 3 calls setMeizuStatusBarDark or
 * setMiuiStatusBarDark with false, and every other page calls them with true. On other brands only
 * the index is recorded.
 */
package com.welberia.lcq.hlh.mainui;

import android.os.Build;
import android.support.v4.view.ViewPager;

import com.welberia.lcq.hlh.base.BaseActivity;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        MainActivity.pendingTabIndex = position;
        if (position == 3) {
            // The brand is matched with exact, case-sensitive equals, so a brand string that
            // differs only in case takes neither branch.
            if (Build.BRAND.equals("Meizu")) {
                BaseActivity.setMeizuStatusBarDark(this.activity.getWindow(), false);
            } else if (Build.BRAND.equals("Xiaomi")) {
                MainActivity.setMiuiStatusBarDark(false, this.activity);
            }
        } else if (Build.BRAND.equals("Meizu")) {
            BaseActivity.setMeizuStatusBarDark(this.activity.getWindow(), true);
        } else if (Build.BRAND.equals("Xiaomi")) {
            MainActivity.setMiuiStatusBarDark(true, this.activity);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
