/*
 * On a pull-down, resets the activity's paging state to page 0 and calls loadList to fetch it
 * again.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新：从第0页重新加载商家列表
 */
final class RefreshHandler implements PtrHandler {
    final TeamListActivity activity;

    RefreshHandler(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // firstLoad true marks a fresh load, and loading false keeps an earlier load from blocking
        // this one.
        activity.firstLoad = true;
        activity.loading = false;
        // Saved before page is reset; for example page 3 leaves count 3 and page 0.
        activity.count = activity.page;
        activity.page = 0;
        activity.loadList();
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
