/*
 * Runs a one-time load of a FindFragment child page when the ViewPager scrolls onto it. The child
 * at the scrolled position is looked up by index among the attached child fragments. Its
 * pull-to-refresh layout is auto-refreshed only while its needLoad flag is still set.
 */
package com.welberia.lcq.hlh.mainui;

import android.support.v4.view.ViewPager;

import com.welberia.lcq.hlh.otherui.fragment.ContentFragment;

final class FindPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindFragment fragment;

    FindPageChangeListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void onPageScrolled(int myPosition, float positionOffset, int positionOffsetPixels) {
        // No lookup happens before any child fragment is attached.
        if (!this.fragment.getChildFragmentManager().getFragments().isEmpty()) {
            ContentFragment f = (ContentFragment) this.fragment.getChildFragmentManager().getFragments().get(myPosition);
            // needLoad is cleared right after autoRefresh because scroll callbacks arrive many
            // times during one drag, and each later call must not start another refresh.
            if (f.needLoad) {
                f.ptrLayout.autoRefresh();
                f.needLoad = false;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
