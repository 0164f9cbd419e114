/*
 * Pull-to-refresh handler for CityActivity. Starting a refresh calls the static
 * CityActivity.loadCities for this activity. A pull is allowed only when PtrDefaultHandler's
 * default check finds the content can be pulled down.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class CityRefreshListener implements PtrHandler {

    final CityActivity activity;

    CityRefreshListener(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        CityActivity.loadCities(activity);
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
