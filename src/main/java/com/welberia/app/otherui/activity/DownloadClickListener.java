/*
 * Pause and resume toggle for a downloading row. States 0, 5, -1 and 2 pause the task, state 3
 * starts it again, and any other state changes nothing. In every case the adapter's handler
 * rebuilds the list 200 ms later.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.youku.service.download.DownloadInfo;

final class DownloadClickListener implements View.OnClickListener {
    final CachingActivity.DownloadingAdapter item;
    final DownloadInfo info;

    DownloadClickListener(CachingActivity.DownloadingAdapter item, DownloadInfo info) {
        this.item = item;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        DownloadInfo info = this.info;
        if (info.state == 0 || info.state == 5 || info.state == -1 || info.state == 2) {
            item.activity.downloadManager.pauseDownload(info.taskId);
        } else if (info.state == 3) {
            item.activity.downloadManager.startDownload(info.taskId);
        }
        item.handler.sendEmptyMessageDelayed(0, 200);
    }
}
