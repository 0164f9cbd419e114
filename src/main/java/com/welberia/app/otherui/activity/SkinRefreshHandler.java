/*
 * Pull-to-refresh handler for the skin screen. Starting a refresh prepares SkinActivity's paging
 * fields, shows a loading dialog and sends a GET for the skin list with a SkinListHandler. A pull
 * is allowed only when the library's default check says the content can be pulled down.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.view.View;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class SkinRefreshHandler implements PtrHandler {
    final SkinActivity activity;

    SkinRefreshHandler(SkinActivity activity) {
        this.activity = activity;
    }

    // Resets paging and reloads the skin list from the first page
    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.activity.hasMore = true;
        this.activity.isRefresh = true;
        // Saving the current page first lets SkinListHandler restore it if this request fails; for
        // example, page 3 becomes lastPage 3 and page becomes 0.
        this.activity.lastPage = this.activity.page;
        this.activity.page = 0;
        SkinActivity skinActivity = this.activity;
        Dialog dialog = UiUtil.showLoadingDialog(skinActivity, "皮肤列表加载中......");
        HttpUtils.get("http://api.app.example/2/api/0/skin/list", null, new SkinListHandler(skinActivity, dialog));
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
