// Stand-in for RongCloud IMLib (io.rong.imlib.RongIMClient): never connected, so no message arrives and every unread count is 0.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.notification.PushNotificationMessage;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public int getTotalUnreadCount() {
        return 0;
    }

    public int getUnreadCount(Conversation.ConversationType conversationType, String targetId) {
        return 0;
    }

    public void disconnect() {
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(Object userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE // 30002 in the SDK
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }
}
