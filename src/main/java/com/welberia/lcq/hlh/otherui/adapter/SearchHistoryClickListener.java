/*
 * Click handler for one search-history row: runs a search on the adapter's activity with the
 * keyword captured when the listener was built.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

final class SearchHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final String keyword;

    SearchHistoryClickListener(SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.doSearch(keyword);
    }
}
