package com.welberia.lcq.hlh;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does (launcher intent, then the application, then the
 * launcher activity) and prints what its first screen shows. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity activity = Screens.start(Screens.launcherIntent());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("first screen shows: " + Screens.texts(activity.getWindow().getDecorView()));
    }
}
