package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.youku.service.download.DownloadInfo;

/**
 * Listens for taps on the cached list. The tapped position indexes activity.downloadedList; the
 * cached video plays from its file in PlayerActivity.
 */
final class CachedItemClickListener implements AdapterView.OnItemClickListener {
    final CachedActivity activity;

    CachedItemClickListener(CachedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadInfo info = activity.downloadedList.get(position);
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("vid", info.videoid);
        intent.putExtra("local", true);
        intent.putExtra("path", info.savePath);
        activity.startActivity(intent);
    }
}
