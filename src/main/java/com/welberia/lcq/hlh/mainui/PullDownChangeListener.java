/*
 * Fades the zoom header image while the user pulls down. When the pull ends, it restores full
 * opacity through a PullDownBackListener.
 */
package com.welberia.lcq.hlh.mainui;

import android.util.Log;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.welberia.lcq.hlh.util.DeviceUtil;

final class PullDownChangeListener implements com.ecloud.pulltozoomview.PullToZoomBase.OnPullZoomListener {
    final UserFragment fragment;

    PullDownChangeListener(UserFragment fragment) {
        this.fragment = fragment;
        this.back = new PullDownBackListener(fragment);
    }

    final PullDownBackListener back;

    @Override
    public final void onPullZooming(int scrollY) {
        // With density 3, standard is 440. A scrollY of -220 gives alph 220 and alpha 0.5, and any
        // pull of 440 or more clamps to alpha 0.
        float standard = 440 * DeviceUtil.getScreenDensity(fragment.getContext()) / 3;
        float alph = Math.min(standard, 0 - scrollY);
        fragment.zoomImage.setAlpha(1 - (alph / standard));
        Log.v("down-------", "  standard = " + standard + "alph="+(1 - (alph / standard)));
    }

    /** the zoom springs back to its normal size: scale 1 */
    @Override
    public final void onPullZoomEnd() {
        back.a(1f);
    }
}
