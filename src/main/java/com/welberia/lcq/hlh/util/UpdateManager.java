/*
 * Shared state for the update flow: the version-check handler, the listeners, the download handler
 * and the download runnable all read and write these package-visible fields instead of passing
 * values.
 */
package com.welberia.lcq.hlh.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welberia.lcq.hlh.bean.Update;
import com.welberia.lcq.hlh.widgets.CommonDialog;

public final class UpdateManager {
    public static UpdateManager instance;

    public Activity activity;
    String updateContent = "";
    String downloadUrl = "";
    CommonDialog updateDialog;
    /**
     * Compared with the server version after VersionCheckHandler parses it as an integer.
     */
    public int currentVersionCode;
    public String versionName = "";
    public boolean manualCheck;

    Update updateInfo;

    String apkPath = "";
    public String baseUrl = "";
    String apkFileName = "";

    Thread downloadThread;

    String totalSize;
    String downloadedSize;
    int downloadProgress;
    public boolean downloadCancelled;

    CommonDialog progressDialog;
    Dialog checkDialog;
    ProgressBar progressBar;
    TextView progressText;

    CommonDialog messageDialog;

    /**
     * Created with the constructing thread's Looper, so UpdateManager must be built on a Looper
     * thread for DownloadHandler to be able to update views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new DownloadHandler(this);

    /**
     * The runnable that StartUpdateListener runs on downloadThread.
     */
    Runnable downloadRunnable = new ApkDownloader(this);

    /**
     * Sends code 2, which makes DownloadHandler close the progress dialog and open the installer.
     */
    void installApk() {
        handler.sendEmptyMessage(2);
    }
}
