// Stand-in for RongCloud push (io.rong.notification.PushNotificationMessage): a pushed message's sender and text.
package io.rong.notification;

/**
 * Holds only a push's sender id, name and text, fixed at construction.
 */
public class PushNotificationMessage {
    private final String senderId;
    private final String senderName;
    private final String pushContent;

    public PushNotificationMessage(String senderId, String senderName, String pushContent) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.pushContent = pushContent;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushContent() {
        return pushContent;
    }
}
