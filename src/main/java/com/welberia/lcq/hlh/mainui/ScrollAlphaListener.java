/*
 * On every scroll, switches the UserFragment header between two looks. Past 172 times the screen
 * density, the bar turns white with a red title; otherwise the bar uses the alph colour and the
 * title white_f7.
 */
package com.welberia.lcq.hlh.mainui;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.util.DeviceUtil;

final class ScrollAlphaListener implements android.view.ViewTreeObserver.OnScrollChangedListener {
    final UserFragment fragment;

    ScrollAlphaListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = fragment.scrollView.getPullRootView().getScrollY();
        // With density 2, the threshold is 344 pixels of scroll.
        if (scrollY > 172.0F * DeviceUtil.getScreenDensity(fragment.getContext())) {
            this.fragment.headerBar.setBackgroundResource(R.color.white);
            this.fragment.titleText.setTextColor(fragment.getResources().getColor(R.color.primary_red));
        } else {
            this.fragment.titleText.setTextColor(fragment.getResources().getColor(R.color.white_f7));
            this.fragment.headerBar.setBackgroundResource(R.color.alph);
        }
    }
}
