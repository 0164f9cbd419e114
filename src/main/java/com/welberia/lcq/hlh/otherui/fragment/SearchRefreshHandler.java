/*
 * Pull-to-refresh callback for SearchResultFragment. A pull is allowed only when the content can
 * be pulled down. Starting a refresh clears the end flag, marks the load as a refresh, moves
 * paging to page 0 and reruns the current search.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.view.View;

final class SearchRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {
    final SearchResultFragment fragment;

    SearchRefreshHandler(SearchResultFragment searchresultfragment) {
        fragment = searchresultfragment;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {

        fragment.noMoreData = false;
        fragment.isRefresh = true;
        // Kept so an error response can put currentPage back to this value.
        fragment.lastPage = fragment.currentPage;
        fragment.currentPage = 0;
        fragment.requestSearch();
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View view, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, view, header);
    }
}
