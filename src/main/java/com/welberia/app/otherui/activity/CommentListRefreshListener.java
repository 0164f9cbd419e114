/*
 * Starts a pull-to-refresh on CommentListActivity. It marks the load as a refresh with isLoading
 * and reopens paging with hasMore. It saves the current page in lastPage so a failed reload
 * restores it, then resets page to 0 and calls loadComments. A pull is allowed only when the
 * default content check permits it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

final class CommentListRefreshListener implements PtrHandler {
    final CommentListActivity activity;

    CommentListRefreshListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.activity.hasMore = true;
        this.activity.isLoading = true;
        this.activity.lastPage = this.activity.page;
        this.activity.page = 0;
        this.activity.loadComments();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
