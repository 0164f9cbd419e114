/*
 * Keeps exactly one indicator segment visible, the child of homeHeaderVpLine that matches the
 * selected banner page.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图翻页时只显示当前图对应的那段指示线。
 */
final class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeAdapter adapter;
    final HomeAdapter.HeaderViewHolder holder;

    HeaderPageChangeListener(HomeAdapter adapter, HomeAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        int count = holder.homeHeaderVpLine.getChildCount();
        // With no segments there is nothing to show, and the modulo below would divide by zero.
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            holder.homeHeaderVpLine.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        // Page positions can exceed the segment count; with 3 segments, page 7 shows segment 1.
        holder.homeHeaderVpLine.getChildAt(position % count).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
