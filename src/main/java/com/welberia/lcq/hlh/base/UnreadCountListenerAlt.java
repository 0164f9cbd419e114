package com.welberia.lcq.hlh.base;

import io.rong.imkit.RongIM;

/**
 * Same behavior as UnreadCountListener: it stores the total unread count in
 * AppContext.defaultCount. Both write that one field, so the last call wins.
 */
final class UnreadCountListenerAlt implements RongIM.OnReceiveUnreadCountChangedListener {
    final AppContext appContext;

    UnreadCountListenerAlt(AppContext appContextIn) {
        this.appContext = appContextIn;
    }

    @Override
    public final void onMessageIncreased(int count) {
        int unreadCount = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
        appContext.defaultCount = unreadCount;
    }
}
