/*
 * Keeps MyCommentActivity's three tabs in step with its ViewPager. The indicator follows
 * scrolling, the old page's tab is grayed through findTablayout's child at selectedIndex, and the
 * new page's tab is reddened through findTab1 to findTab3.
 */
package com.welberia.app.otherui.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;

final class MyCommentPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCommentActivity activity;

    MyCommentPageChangeListener(MyCommentActivity myCommentActivity) {
        this.activity = myCommentActivity;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        this.activity.findTablayout.updateIndicator(i, f);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        ((TextView) this.activity.findTablayout.getChildAt(this.activity.selectedIndex)).setTextColor(this.activity.getResources().getColor(R.color.gray_text));
        // Pages 0, 1 and 2 map to findTab1, findTab2 and findTab3. These must be children 0 to 2
        // of findTablayout so the next graying hits the same view. For example, moving from page 1
        // to 2 grays child 1, reddens findTab3 and stores 2. Any other page colors nothing.
        switch (i) {
            case 0:
                this.activity.findTab1.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
                break;
            case 1:
                this.activity.findTab2.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
                break;
            case 2:
                this.activity.findTab3.setTextColor(this.activity.getResources().getColor(R.color.primary_red));
                break;
        }
        this.activity.selectedIndex = i;
    }
}
