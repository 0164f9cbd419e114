/*
 * Keeps a lazily created singleton whose authToken and clientId fields are copied from the
 * AppContext of the activity on top of ActivityStack. getInstance, saveUser and logout refresh
 * that copy. The static getters and the other instance methods go to that AppContext directly on
 * each call. Those methods dereference app() without a check, so they need at least one activity
 * on the stack.
 */
package com.welberia.app.otherui.activity;

import android.content.Context;

import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.base.AppContext;
import com.welberia.lcq.hlh.bean.UserEntry;

/**
 * 登录用户管理：当前用户、令牌和个推clientId都取自AppContext保存的用户信息
 */
public final class UserManager {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static UserManager instance;

    /** 当前登录用户的令牌，未登录时为空串 */
    public String authToken = "";
    /** 个推clientId（PushReceiver收到后存在AppContext里） */
    public String clientId = "";

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        // Every call re-reads the token and clientId, so the fields match the top activity's
        // AppContext at call time. With an empty stack they keep their earlier values.
        instance.refresh();
        return instance;
    }

    /** 取栈顶界面所属的AppContext，还没有界面时为null */
    private static AppContext app() {
        ActivityStack.init();
        if (ActivityStack.stack.isEmpty()) {
            return null;
        }
        return ActivityStack.stack.lastElement().appContext;
    }

    private void refresh() {
        AppContext app = app();
        if (app != null) {
            authToken = app.getToken();
            clientId = app.defaultString;
        }
    }

    public static String getAuthToken() {
        return app().getToken();
    }

    /** 当前登录用户，未登录时为null */
    public static UserEntry getCurrentUser() {
        return app().getUserEntry();
    }

    public static boolean isLoggedIn() {
        return app().isLoggedIn();
    }

    /** 保存登录用户 */
    public final void saveUser(UserEntry user) {
        app().saveUserInfo(user);
        // Refreshing right after the save copies the newly stored token into authToken.
        refresh();
    }

    /** 退出登录 */
    public final void logout() {
        app().clearUserInfo();
        refresh();
    }

    public final void clearCache() {
        app().clearCache();
    }

    /** 把个推clientId连同位置信息注册到服务器 */
    public final void bindClientId(String clientId, Context context) {
        app().startLocation(clientId, context);
    }

    /** 登录后取融云令牌并连接 */
    public final void onLogin(Context context) {
        app().fetchAppConfig(context);
    }
}
