/*
 * Hooks the home fragment's pull-to-refresh layout to loadHomeData, and HomeResponseHandler calls
 * refreshComplete once the reply is handled. A pull is allowed only when the library's default
 * check says the content can be pulled down.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class HomeRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final HomeFragment fragment;

    HomeRefreshHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.fragment.loadHomeData();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
