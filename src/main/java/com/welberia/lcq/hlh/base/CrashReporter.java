/*
 * Uncaught-exception handler. When an activity is on ActivityStack, it builds a text report,
 * writes it on a CrashLogWriter thread and finishes the top activity. For a main-thread crash it
 * waits for the write and then passes the exception to the handler saved at construction. For
 * other threads it stops after finishing. A null throwable or an empty stack goes straight to the
 * saved handler.
 */
package com.welberia.lcq.hlh.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
 */
public final class CrashReporter extends Exception implements
        Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;


    /**
     * Saves the default handler current at create() time, so create() must run before this
     * instance is installed as the default.
     */
    private CrashReporter() {
        // 获取系统默认的UncaughtException处理器
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 创建CrashReporter实例
     */
    public static CrashReporter create() {
        return new CrashReporter();
    }


    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // When this stays false (null throwable, empty stack or main-thread crash), the saved
        // handler runs at the end.
        boolean handleException = false;
        if (ex != null) {
            ActivityStack.init();
            Activity topActivity = ActivityStack.stack.isEmpty() ? null : ActivityStack.stack.lastElement();
            if (topActivity != null) {
                AppContext app = (AppContext)topActivity.getApplicationContext();
                PackageInfo packageInfo = app.getPackageInfo2();

                // 获取设备参数信息
                StringBuffer sb = new StringBuffer();
                // A versionName of 1.2 with versionCode 12 yields the line Version: 1.2(12).
                sb.append("Version: " + packageInfo.versionName
                        + "(" + packageInfo.versionCode + ")\n");
                sb.append("Android: "
                        + android.os.Build.VERSION.RELEASE + "(" + android.os.Build.MODEL + ")\n");
                sb.append("Exception: " + ex.getMessage() + "\n");
                // Only this throwable's own frames are appended; cause chains are not.
                StackTraceElement[] stackTraceElements = ex.getStackTrace();
                for (int i = 0; i < stackTraceElements.length; i++) {
                    sb.append(stackTraceElements[i].toString() + "\n");
                }
                String errorMsg = sb.toString();
                CrashLogWriter crashLogWriter = new CrashLogWriter(this, errorMsg);
                crashLogWriter.start();
                topActivity.finish();
                handleException = true;
                // 主线程的Looper已经停止：日志写完后交给系统处理
                if (thread == android.os.Looper.getMainLooper().getThread()) {
                    try {
                        crashLogWriter.join();
                    } catch (InterruptedException e) {
                    }
                    handleException = false;
                }
            }
        }
        if (!handleException && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
