/*
 * Worker thread, started by CrashReporter, that writes one crash report to a file in error_log
 * through FileUtil and then logs it at error level. CrashReporter may join it.
 */
package com.welberia.lcq.hlh.base;

import android.os.Looper;
import android.util.Log;

import com.welberia.lcq.hlh.util.FileUtil;

final class CrashLogWriter extends Thread {
    final CrashReporter crashReporter;
    final String report;

    CrashLogWriter(CrashReporter reporterIn, String reportIn) {
        this.crashReporter = reporterIn;
        this.report = reportIn;
    }

    @Override
    public final void run() {
        Looper.prepare();

        // getBytes uses the platform default charset. The file name is the current time in
        // milliseconds, so two reports in the same millisecond get the same name.
        FileUtil.writeBytesToSdcard(this.report.getBytes(), "error_log",
                System.currentTimeMillis() + ".txt");
        Log.e("==error==", report);

        Looper.myLooper().quit();
        Looper.loop();
    }
}
