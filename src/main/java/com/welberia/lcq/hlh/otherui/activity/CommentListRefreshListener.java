package com.welberia.lcq.hlh.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class CommentListRefreshListener implements PtrHandler {
    final CommentListActivity activity;

    CommentListRefreshListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin() {
        // Resets paging to page 0. isRefreshing tells the callback to clear old comments, and
        // noMoreData is reset so scrolling can page again.
        this.activity.noMoreData = false;
        this.activity.isRefreshing = true;
        this.activity.previousPageIndex = this.activity.pageIndex;
        this.activity.pageIndex = 0;
        this.activity.loadComments();
    }

    @Override
    public final boolean checkCanDoRefresh(View content) {
        return PtrDefaultHandler.checkContentCanBePulledDown(content);
    }
}
