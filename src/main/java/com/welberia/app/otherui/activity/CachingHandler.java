/*
 * Main-thread handler for CachingActivity. A message with what 0 rebuilds the downloading list and
 * then redraws the adapter, and other codes are ignored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

final class CachingHandler extends Handler {
    final CachingActivity activity;

    CachingHandler(CachingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // DeleteClickListener posts what 0 after 100 ms and DownloadClickListener after 200 ms.
        if (msg.what == 0) {
            activity.refreshDownloadingList();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
