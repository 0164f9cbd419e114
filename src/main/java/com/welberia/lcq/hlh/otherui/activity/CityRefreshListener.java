package com.welberia.lcq.hlh.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class CityRefreshListener implements PtrHandler {

    final CityActivity activity;

    CityRefreshListener(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public final void onRefreshBegin() {
        // Pull-to-refresh reloads the whole city list.
        CityActivity.loadCityList(activity);
    }

    @Override
    public final boolean checkCanDoRefresh(View content) {
        // A pull is allowed only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(content);
    }
}
