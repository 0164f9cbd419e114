/*
 * RongIM listener that ignores the count it receives and stores the client's total unread count in
 * AppContext.defaultCount.
 */
package com.welberia.lcq.hlh.base;

import io.rong.imkit.RongIM;

final class UnreadCountListener implements RongIM.OnReceiveUnreadCountChangedListener {
    final AppContext appContext;

    UnreadCountListener(AppContext appContextIn) {
        this.appContext = appContextIn;
    }

    @Override public final void onMessageIncreased(int count) {
        int unreadCount = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
        appContext.defaultCount = unreadCount;
    }
}
