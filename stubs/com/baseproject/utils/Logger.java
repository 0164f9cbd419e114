// Stand-in for the Youku SDK's utilities (com.baseproject.utils.Logger): writes to android.util.Log.
package com.baseproject.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
