// Part of the RongCloud IMKit stand-in: the names its screens show. A user's name comes from the app's
// UserInfoProvider (asked off the main thread, once), else from the IM server, else the fallback given.
package io.rong.imkit.fragment;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

final class UserNames {
    private final Map<String, String> names = new HashMap<String, String>();
    private final Runnable onFound;

    /** onFound runs on the main thread when the provider has named a user. */
    UserNames(Runnable onFound) {
        this.onFound = onFound;
    }

    String of(final String userId, String fallback) {
        UserInfo own = RongIM.getInstance() == null ? null : RongIM.getInstance().getCurrentUserInfo();
        if (own != null && userId.equals(own.getUserId())) {
            return own.getName();
        }
        if (!names.containsKey(userId)) {
            names.put(userId, null);
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final UserInfo info = RongIM.userInfoOf(userId);
                    if (info != null && info.getName() != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                names.put(userId, info.getName());
                                onFound.run();
                            }
                        });
                    }
                }
            }).start();
        }
        String name = names.get(userId);
        if (name == null) {
            name = RongIMClient.nameOf(userId);
        }
        return name != null ? name : fallback;
    }
}
