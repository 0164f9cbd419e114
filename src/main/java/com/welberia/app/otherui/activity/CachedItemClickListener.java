package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens for taps on the cached list. The tapped position indexes activity.items.
 */
final class CachedItemClickListener implements AdapterView.OnItemClickListener {
    final CachedActivity activity;

    CachedItemClickListener(CachedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.downloadedList.get(position);
    }
}
