/*
 * Pull-to-refresh handler for WorksFragment. A refresh resets paging to page 0 and reloads, and a
 * pull is allowed only when the library's default check says the content can move down.
 */
package com.welberia.lcq.hlh.mainui;

import android.view.View;

final class WorksRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final WorksFragment fragment;

    WorksRefreshHandler(WorksFragment fragment) {
        this.fragment = fragment;
    }

    // pull to refresh: reload starting from the first page
    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        this.fragment.loading = false;
        this.fragment.hasMore = true;
        // The current page is saved first so a failed reload can restore it; hasMore true tells
        // WorksListCallback to replace the list.
        this.fragment.pageCount = this.fragment.page;
        this.fragment.page = 0;
        this.fragment.loadWorkList();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
