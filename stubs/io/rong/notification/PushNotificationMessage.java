// Stand-in for RongCloud push (io.rong.notification.PushNotificationMessage): the pushed message's sender and text; none is pushed here.
package io.rong.notification;

public class PushNotificationMessage {
    private String senderId;
    private String senderName;
    private String pushContent;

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
