/*
 * Keeps MyApointActivity's tab strip in step with its ViewPager. The indicator follows scrolling,
 * the selected page's tab turns red, and the previous tab turns gray.
 */
package com.welberia.app.otherui.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

final class MyApointPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyApointActivity activity;

    MyApointPageChangeListener(MyApointActivity myApointActivity) {
        this.activity = myApointActivity;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        this.activity.tabIndicator.updateIndicator(i, f);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        ((TextView) this.activity.tabIndicator.getChildAt(this.activity.selectedTab)).setTextColor(this.activity.getResources().getColor(R.color.gray_text));
        // Must sit between the two recolors. For example, moving from page 0 to page 2 grays child
        // 0 and then reddens child 2. Child i of tabIndicator has to be the TextView for page i.
        this.activity.selectedTab = i;
        ((TextView) this.activity.tabIndicator.getChildAt(this.activity.selectedTab)).setTextColor(this.activity.getResources().getColor(R.color.primary_red));
    }
}
