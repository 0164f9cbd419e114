/*
 * Delete button listener for a downloading row. It runs the delete in a DeleteTask off the main
 * thread and asks the adapter's handler to rebuild the list 100 ms later.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.youku.service.download.DownloadInfo;

final class DeleteClickListener implements View.OnClickListener {
    final CachingActivity.DownloadingAdapter item;
    final DownloadInfo info;

    DeleteClickListener(CachingActivity.DownloadingAdapter item, DownloadInfo info) {
        this.item = item;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        new DeleteTask(this).execute();
        // The rebuild runs on a fixed delay, not when the task completes.
        this.item.handler.sendEmptyMessageDelayed(0, 100);
    }
}
