/*
 * Pull-to-refresh handler for the shop work list. Starting a refresh resets page to 0, allows more
 * pages again and marks a load in progress, which stops the scroll listener from requesting a page
 * meanwhile. WorkListCallback then clears items when page 0 arrives.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新：从第0页重新加载店铺作品
 */
final class WorkListPtrHandler implements PtrHandler {
    final TeamDetailWorkListActivity activity;

    WorkListPtrHandler(TeamDetailWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        activity.canLoadMore = true;
        activity.isLoading = true;
        activity.page = 0;
        TeamDetailWorkListActivity.loadWorkList(activity);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows the pull only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
