/*
 * Registers both of AppContext's unread-count listeners with RongIM, each for public-service
 * conversations only. It reaches AppContext through the RongConnectCallback it was built with.
 */
package com.welberia.lcq.hlh.base;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

final class ConnectedUnreadRegistrar implements Runnable {
    final RongConnectCallback connectCallback;

    ConnectedUnreadRegistrar(RongConnectCallback connectCallbackIn) {
        this.connectCallback = connectCallbackIn;
    }

    @Override
    public final void run() {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                connectCallback.appContext.unreadCountListener,
                new Conversation.ConversationType[] {Conversation.ConversationType.APP_PUBLIC_SERVICE});
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                connectCallback.appContext.secondUnreadCountListener,
                new Conversation.ConversationType[] {Conversation.ConversationType.APP_PUBLIC_SERVICE});
    }
}
