// Stand-in for RongCloud IMLib (io.rong.imlib.model.Message): a private text message, its sender, target and time.
package io.rong.imlib.model;

/**
 * Holds a text message; its content is a String here, unlike RongCloud's MessageContent object.
 */
public class Message {
    private final String senderUserId;
    private final String targetId;
    private final String content;
    private final long sentTime = System.currentTimeMillis();

    public Message(String senderUserId, String targetId, String content) {
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
