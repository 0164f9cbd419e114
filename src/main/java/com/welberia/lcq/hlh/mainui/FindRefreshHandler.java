/*
 * Connects the Find fragment's pull-to-refresh layout to its config reload. Starting a refresh
 * sets pendingRefresh and calls loadAppConfig, and FindResponseHandler uses that flag to close the
 * header.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class FindRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final FindFragment fragment;

    FindRefreshHandler(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.fragment.pendingRefresh = true;
        this.fragment.loadAppConfig();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content view can be pulled down, which is the library's
        // default check.
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
