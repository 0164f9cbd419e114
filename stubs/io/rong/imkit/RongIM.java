// Stand-in for RongCloud IMKit (io.rong.imkit.RongIM): connects with a token of the IM stand-in (RongIMClient), calling
// back on the main thread (onSuccess with the user id, or onTokenIncorrect); hands the receive and push listeners to
// the client, reports unread counts of the types asked for, asks the app's UserInfoProvider for names, and opens the
// conversation screen through the rong:// intent the manifest declares. Its screens are the fragments in
// io.rong.imkit.fragment.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static RongIM instance;
    private static Context application;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();

    private UserInfo currentUserInfo;

    private RongIM() {
    }

    /** Once a process: a new application starts a new, unconnected client. */
    public static void init(Context context) {
        if (instance == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            instance = new RongIM();
            userInfoProvider = null;
            synchronized (userInfoCache) {
                userInfoCache.clear();
            }
            RongIMClient.reset();
        }
    }

    // null until init has run, as with the SDK.
    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String userId = RongIMClient.connect(token);
                if (callback == null) {
                    return;
                }
                if (userId == null) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
        return RongIMClient.getInstance();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setReceiveListener(listener);
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        RongIMClient.setPushListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** A user's info from the app's provider (kept when it asked so), or null; call it off the main thread. */
    public static UserInfo userInfoOf(String userId) {
        synchronized (userInfoCache) {
            if (userInfoCache.containsKey(userId)) {
                return userInfoCache.get(userId);
            }
        }
        UserInfoProvider provider = userInfoProvider;
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Reports the unread count of the types now, and again each time it changes. */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
            final Conversation.ConversationType... conversationTypes) {
        final boolean privateChats = Arrays.asList(conversationTypes).contains(Conversation.ConversationType.PRIVATE);
        RongIMClient.watchUnread(new Runnable() {
            private int reported = -1;

            @Override
            public void run() {
                // only private conversations are kept here
                int count = privateChats ? RongIMClient.getInstance().getTotalUnreadCount() : 0;
                if (count != reported) {
                    reported = count;
                    listener.onMessageIncreased(count);
                }
            }
        });
    }

    // Opens the conversation screen the way IMKit does: rong://<package>/conversation/private?targetId=..&title=..
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
