// Stand-in for RongCloud IMLib (io.rong.imlib.model.Conversation): a private conversation with one other user, its
// messages and unread count, as the IM stand-in keeps them; only the conversation types the app names.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String targetId;
    public final List<Message> messages = new ArrayList<Message>();
    public int unread;

    public Conversation(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unread;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public enum ConversationType {
        PRIVATE,
        APP_PUBLIC_SERVICE
    }
}
