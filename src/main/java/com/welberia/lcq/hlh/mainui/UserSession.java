/*
 * Static access point for the city, login, network and config calls made from the main screens.
 */
package com.welberia.lcq.hlh.mainui;

import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.base.AppContext;

/**
 * 主界面的会话状态：当前城市、登录状态和本地配置，取自打开的界面所属的AppContext
 */
public final class UserSession {
    /**
     * Plain static fields that nothing here loads; any code may set them.
     */
    public static String cityId;
    public static String cityName;

    private static AppContext appContext;

    /**
     * On first use the AppContext is taken from the last entry of ActivityStack.stack after init()
     * and cached; release() clears it so the next call takes it again.
     */
    private static AppContext app() {
        if (appContext == null) {
            ActivityStack.init();
            appContext = ActivityStack.stack.lastElement().appContext;
        }
        return appContext;
    }

    /** 本地配置项 */
    public static String getString(String key) {
        return app().getConfig(key);
    }

    public static boolean isLoggedIn() {
        return app().isLoggedIn();
    }

    public static boolean checkNetwork() {
        return app().isNetworkAvailable();
    }

    /** 首次启动：记下已看过引导页 */
    public static void onFirstLaunch() {
        app().saveConfig("APP_IS_FIRST_START", "yes");
    }

    /** 已登录时恢复会话：重新取融云令牌并连接 */
    public static void restoreSession(MainActivity activity) {
        app().fetchAppConfig(activity);
    }

    public static void release() {
        appContext = null;
    }
}
