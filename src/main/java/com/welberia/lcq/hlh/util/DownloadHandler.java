/*
 * Applies download progress, failure and completion messages to the UpdateManager's progress
 * dialog on the thread that owns the handler's Looper, and opens the package installer when the
 * downloaded file exists.
 */
package com.welberia.lcq.hlh.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class DownloadHandler extends Handler {
    final UpdateManager manager;

    DownloadHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @SuppressLint("ShowToast")
    @Override
    public final void handleMessage(Message msg) {
        // Codes: 2 means finished (sent by UpdateManager.installApk), 1 means progress changed,
        // and 0 means the download failed; other codes are ignored.
        switch (msg.what) {
            case 2:
                manager.progressDialog.dismiss();
                File apkFile = new File(manager.apkPath);
                if (apkFile.exists()) {
                    // Makes the file at apkPath readable by other processes; any exec failure is
                    // swallowed and the install intent is still sent.
                    String cmd = "chmod 777 " + manager.apkPath;
                    try {
                        Runtime.getRuntime().exec(cmd);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                            "application/vnd.android.package-archive");
                    manager.activity.startActivity(intent);
                }
                break;
            case 1:
                // Shows the shared progress fields, with downloadedSize and totalSize joined by a
                // slash.
                manager.progressBar.setProgress(manager.downloadProgress);
                manager.progressText.setText(manager.downloadedSize + "/" + manager.totalSize);
                break;
            case 0:
                manager.progressDialog.dismiss();
                UiUtil.showToast(manager.activity, "无法下载安装文件，请检查SD卡是否挂载");
                break;
        }
    }
}
