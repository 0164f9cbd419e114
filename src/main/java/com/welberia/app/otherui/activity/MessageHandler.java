/*
 * Starts the team list refresh on message 0, which OptionsResponseCallback posts once the filter
 * and sort options are stored.
 */
package com.welberia.app.otherui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息0：筛选和排序选项已取到，开始刷新商家列表
 */
final class MessageHandler extends Handler {
    final TeamListActivity activity;

    MessageHandler(TeamListActivity teamListActivity) {
        activity = teamListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.mPtrLayout.autoRefresh();
                break;
        }
    }
}
