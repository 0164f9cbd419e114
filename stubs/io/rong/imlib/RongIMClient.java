// Stand-in for RongCloud IMLib (io.rong.imlib.RongIMClient) and its server: keeps every user's private conversations
// (messages and unread counts) in memory. The connection belongs to the user of the last accepted token; while it
// is up, a message for that user reaches the receive listener at once, and when it is down the message is pushed
// (the push listener) instead. deliver() puts in a message another user sent, as the IM server would.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    /** the IM server's conversations: by user id, then by the other side's id (last active last) */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<String, LinkedHashMap<String, Conversation>>();
    /** the names the IM server holds for its users */
    private static final Map<String, String> names = new HashMap<String, String>();

    /** the user of this device's last accepted token; null before any */
    private static String userId;
    private static boolean connected;
    private static String openTarget;
    private static OnReceiveMessageListener receiveListener;
    private static OnReceivePushMessageListener pushListener;
    private static Runnable unreadWatcher;
    private static Runnable screenWatcher;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (Conversation conversation : conversationList()) {
            total += conversation.getUnreadMessageCount();
        }
        return total;
    }

    public int getUnreadCount(Conversation.ConversationType conversationType, String targetId) {
        Conversation conversation = conversationType == Conversation.ConversationType.PRIVATE ? mine().get(targetId) : null;
        return conversation == null ? 0 : conversation.getUnreadMessageCount();
    }

    public void disconnect() {
        connected = false;
        openTarget = null;
    }

    // ---- used by the IMKit stand-in (io.rong.imkit) ----

    /** Accepts a token of the form the app's server issues ("im-" + user id); the user id, or null for a bad token. */
    public static synchronized String connect(String token) {
        if (token == null || !token.matches("im-\\w+")) {
            return null;
        }
        userId = token.substring(3);
        connected = true;
        return userId;
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized String currentUserId() {
        return userId;
    }

    public static void setReceiveListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setPushListener(OnReceivePushMessageListener listener) {
        pushListener = listener;
    }

    /** Runs the watcher now and whenever an unread count changes (one watcher; a new one replaces the last). */
    public static void watchUnread(Runnable watcher) {
        unreadWatcher = watcher;
        watcher.run();
    }

    /** A new process of the app: this device's client starts unconnected, with no user and no listeners. */
    public static synchronized void reset() {
        userId = null;
        connected = false;
        openTarget = null;
        receiveListener = null;
        pushListener = null;
        unreadWatcher = null;
        screenWatcher = null;
    }

    /** The name the IM server holds for a user, or null. */
    public static synchronized String nameOf(String id) {
        return names.get(id);
    }

    /** This device's user's private conversations, the last active first. */
    public static synchronized List<Conversation> conversationList() {
        List<Conversation> out = new ArrayList<Conversation>(mine().values());
        java.util.Collections.reverse(out);
        return out;
    }

    /** The messages with the other side, oldest first. */
    public static synchronized List<Message> messages(String targetId) {
        Conversation conversation = mine().get(targetId);
        return conversation == null ? new ArrayList<Message>() : new ArrayList<Message>(conversation.messages);
    }

    /** The IMKit screen on show (null: none) and the conversation it shows (null: a list); the screen's watcher runs
     *  after each change of the conversations, and the shown conversation's messages count as read. */
    public static synchronized void setScreen(Runnable watcher, String targetId) {
        screenWatcher = watcher;
        openTarget = targetId;
        Conversation conversation = targetId == null ? null : mine().get(targetId);
        if (conversation != null && conversation.unread > 0) {
            conversation.unread = 0;
            unreadChanged();
        }
    }

    /** Sends a text to the other side of a private chat from this device's user. */
    public static synchronized Message sendMessage(String targetId, String text) {
        Message message = new Message(userId, targetId, text);
        store(userId, targetId, message, false);
        store(targetId, userId, message, true);
        changed();
        return message;
    }

    /** The IM server hands on a message another user (sender, known by that name) sent to a user. */
    public static void deliver(String senderId, String senderName, String targetId, String text) {
        final Message message = new Message(senderId, targetId, text);
        final PushNotificationMessage push;
        final OnReceiveMessageListener receive;
        synchronized (RongIMClient.class) {
            names.put(senderId, senderName);
            boolean here = targetId.equals(userId);
            boolean read = here && connected && senderId.equals(openTarget);
            store(targetId, senderId, message, !read);
            receive = here && connected ? receiveListener : null;
            push = here && !connected && pushListener != null
                    ? new PushNotificationMessage(senderId, senderName, text) : null;
            if (here) {
                unreadChanged();
                changed();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (receive != null) {
                    receive.onReceived(message, 0);
                }
                if (push != null) {
                    pushListener.onReceivePushMessage(push);
                }
            }
        });
    }

    private static LinkedHashMap<String, Conversation> mine() {
        return of(userId);
    }

    private static LinkedHashMap<String, Conversation> of(String user) {
        LinkedHashMap<String, Conversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<String, Conversation>();
            conversations.put(user, own);
        }
        return own;
    }

    private static void store(String owner, String other, Message message, boolean unread) {
        Conversation conversation = of(owner).remove(other);
        if (conversation == null) {
            conversation = new Conversation(other);
        }
        of(owner).put(other, conversation);
        conversation.messages.add(message);
        if (unread) {
            conversation.unread++;
        }
    }

    private static void changed() {
        if (screenWatcher != null) {
            new Handler(Looper.getMainLooper()).post(screenWatcher);
        }
    }

    private static void unreadChanged() {
        if (unreadWatcher != null) {
            new Handler(Looper.getMainLooper()).post(unreadWatcher);
        }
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
