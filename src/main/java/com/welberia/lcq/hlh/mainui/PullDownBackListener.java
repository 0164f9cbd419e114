/*
 * Sets the zoom image's alpha to the inverse of a scale factor, so scale 1 gives full opacity and
 * scale 2 gives 0.5, and logs that value.
 */
package com.welberia.lcq.hlh.mainui;

import android.util.Log;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;

final class PullDownBackListener {
    final UserFragment fragment;

    PullDownBackListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    public final void a(float scale) {
        fragment.zoomImage.setAlpha(1 / scale);
        Log.v("back-------", "alph="+(1 / scale));
    }
}
