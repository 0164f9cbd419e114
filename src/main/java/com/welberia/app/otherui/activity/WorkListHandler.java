/*
 * On message 1, which WorkListCallback posts after filling items, tells the adapter the list
 * changed. Other message codes do nothing.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 作品数据到达后（what == 1）刷新列表
 */
final class WorkListHandler extends Handler {
    final TeamDetailWorkListActivity activity;

    WorkListHandler(TeamDetailWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
