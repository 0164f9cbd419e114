// Stand-in for RongCloud IMKit (io.rong.imkit.RongIM): there is no IM server here, so connect reports a network error, nothing is received and a private chat only opens the rong:// conversation screen.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static RongIM instance;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.OnReceivePushMessageListener receivePushMessageListener;
    private static UserInfoProvider userInfoProvider;

    private UserInfo currentUserInfo;
    private OnReceiveUnreadCountChangedListener unreadCountChangedListener;
    private Conversation.ConversationType[] unreadCountTypes;

    private RongIM() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new RongIM();
        }
    }

    // null until init has run, as with the SDK.
    public static RongIM getInstance() {
        return instance;
    }

    public static RongIMClient connect(String token, final RongIMClient.ConnectCallback callback) {
        // No IM server can be reached, so the attempt ends in the SDK's "network unavailable" error.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                }
            });
        }
        return RongIMClient.getInstance();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        receivePushMessageListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
            Conversation.ConversationType... conversationTypes) {
        unreadCountChangedListener = listener;
        unreadCountTypes = conversationTypes;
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
