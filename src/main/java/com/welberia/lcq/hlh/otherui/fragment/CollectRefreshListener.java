/*
 * Pull-to-refresh handler for CollectListFragment; it allows a pull only when the list is at its
 * top, and on refresh it resets paging to page 0 in replace mode before requesting.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class CollectRefreshListener implements in.srain.cube.views.ptr.PtrHandler {
    final CollectListFragment fragment;

    CollectRefreshListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // Clearing noMore lets load-more work again once the list has been replaced.
        fragment.noMore = false;
        fragment.isRefresh = true;
        // The current page is saved first so a failed refresh can restore it; for example, at page
        // 4, lastPage becomes 4 and page 0 is requested.
        fragment.lastPage = fragment.pageIndex;
        fragment.pageIndex = 0;
        fragment.loadData(fragment.requestUrl);
    }
}
