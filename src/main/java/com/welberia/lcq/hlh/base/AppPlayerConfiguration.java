/*
 * Supplies the Youku player base configuration that AppContext.onCreate builds below API 23, with
 * CachingActivity and CachedActivity as its activity classes and null as the download path.
 */
package com.welberia.lcq.hlh.base;

import android.app.Activity;
import android.content.Context;

import com.welberia.app.otherui.activity.CachedActivity;
import com.welberia.app.otherui.activity.CachingActivity;
import com.youku.player.YoukuPlayerBaseConfiguration;

final class    AppPlayerConfiguration extends YoukuPlayerBaseConfiguration {
    final AppContext appContext;

    AppPlayerConfiguration(AppContext appContext, Context context) {
        super(context);
        this.appContext = appContext;
    }

    @Override
    public final Class<? extends Activity> getCachingActivityClass() {
        return CachingActivity.class;
    }

    @Override
    public final Class<? extends Activity> getCachedActivityClass() {
        return CachedActivity.class;
    }

    @Override
    public final String configDownloadPath() {
        return null;
    }
}
