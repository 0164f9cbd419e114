// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): the sign-in services are not here. showUser answers on the main
// thread for the account that the setting (system property) "sharesdk.account.<platform name>" names as "id,nickname[,icon url]":
// it stores that account and hands onComplete the profile as the platform gives it; with no such setting, onError.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    /** the names of the id (null: not given), nickname, icon and gender fields of this platform's user info */
    private final String[] fields;
    private PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name, String... fields) {
        this.name = name;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db = new PlatformDb();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void showUser(String account) {
        final PlatformActionListener callback = listener;
        final String setting = System.getProperty("sharesdk.account." + name);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (setting == null || setting.trim().isEmpty()) {
                        callback.onError(Platform.this, ACTION_USER_INFOR,
                                new Throwable(name + " sign-in is not available in this build"));
                        return;
                    }
                    String[] parts = (setting + ",,").split(",", -1);
                    db = new PlatformDb(parts[0].trim(), parts[1].trim(), parts[2].trim(), "m");
                    HashMap<String, Object> res = new HashMap<String, Object>();
                    Object[] values = {db.getUserId(), db.getUserName(), db.getUserIcon(), db.getUserGender()};
                    for (int i = 0; i < fields.length; i++) {
                        if (fields[i] != null) {
                            res.put(fields[i], values[i]);
                        }
                    }
                    callback.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            });
        }
    }
}
