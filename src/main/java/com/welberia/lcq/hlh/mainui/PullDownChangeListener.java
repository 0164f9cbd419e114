package com.welberia.lcq.hlh.mainui;

import android.util.Log;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.welberia.lcq.hlh.util.DeviceUtil;

final class PullDownChangeListener implements PullToZoomScrollViewEx.d {
    final UserFragment fragment;

    PullDownChangeListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int scrollY) {
        float standard = 440 * DeviceUtil.getScreenDensity(fragment.getContext()) / 3;
        float alph = Math.min(standard, 0 - scrollY);
        fragment.zoomImage.setAlpha(1 - (alph / standard));
        Log.v("down-------", "  standard = " + standard + "alph="+(1 - (alph / standard)));
    }
}
