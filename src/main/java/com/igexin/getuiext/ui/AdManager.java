/*
 * Lazily creates one shared instance; the method is synchronized so that concurrent first calls
 * receive the same object.
 */
package com.igexin.getuiext.ui;

import android.content.Context;

/**
 * 广告卡片共用的管理者，每个进程一个
 */
public final class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
