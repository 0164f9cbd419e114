// Stand-in for the Youku player SDK (com.youku.player.YoukuPlayerBaseConfiguration): the app's player configuration base; exit() has no player service to stop.
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration {
    public YoukuPlayerBaseConfiguration(Context context) {
    }

    public abstract Class<? extends Activity> getCachingActivityClass();

    public abstract Class<? extends Activity> getCachedActivityClass();

    public abstract String configDownloadPath();

    public static void exit() {
    }
}
