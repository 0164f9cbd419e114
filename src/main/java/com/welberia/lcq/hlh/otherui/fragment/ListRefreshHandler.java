/*
 * Pull-to-refresh callback for PagedListFragment. A pull is allowed only when the content can be
 * pulled down. Starting a refresh clears the end flag, marks the load as a refresh, moves paging
 * back to page 0 and reloads from the fragment's request URL.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class ListRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final PagedListFragment fragment;

    ListRefreshHandler(PagedListFragment pagedlistfragment) {
        fragment = pagedlistfragment;
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {

        fragment.noMore = false;
        fragment.isRefresh = true;
        // lastPage keeps the index from before the refresh; ServiceListHandler puts pageIndex back
        // to it when a load fails.
        fragment.lastPage = fragment.pageIndex;
        fragment.pageIndex = 0;

        fragment.loadData(fragment.requestUrl);
    }
}
