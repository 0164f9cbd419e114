/*
 * Clears saved search history by wiping the whole private "search" preferences file, then emptying
 * the adapter's in-memory list and redrawing.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.SharedPreferences;
import android.view.View;

final class ClearHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;

    ClearHistoryClickListener(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences preferences = adapter.activity.getSharedPreferences("search", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply writes to disk in the background; the in-memory list is cleared separately so the
        // view updates at once.
        editor.apply();
        adapter.historyList.clear();
        adapter.notifyDataSetChanged();
    }
}
