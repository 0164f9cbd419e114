/*
 * Downloads an update APK into an update directory on external storage, writing into a temporary
 * file and renaming it to the final name when the stream ends. It reads the version and URL from
 * the shared UpdateManager, writes paths, sizes and progress back onto it, and reports through its
 * handler: 0 on failure, 1 per progress step and 2 when the file is ready.
 */
package com.welberia.lcq.hlh.util;

import android.os.Environment;

import com.welberia.lcq.hlh.base.ConfigStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

 final class ApkDownloader implements Runnable {
    final UpdateManager owner;

    ApkDownloader(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            String fileName = "AppUpdate_"+owner.updateInfo.version+".apk";
            String tmpFile = "AppUpdate__"+owner.updateInfo.version+".tmp";

            String state = Environment.getExternalStorageState();
            // Paths are set only while external storage is mounted; otherwise apkPath keeps its
            // earlier value, and the null check below reports message 0.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                owner.versionName = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator
                        + ConfigStore.updateDir;
                File file = new File(owner.versionName);
                if (!file.exists()) {
                    file.mkdirs();
                }
                owner.apkPath = owner.versionName + File.separator + fileName;
                owner.apkFileName = owner.versionName + File.separator + tmpFile;
            }

            if (owner.apkPath == null || owner.apkPath == "") {
                // no storage available
                owner.handler.sendEmptyMessage(0);
            } else {
                File ApkFile = new File(owner.apkPath);

                // A finished file from an earlier run is reused, so the dialog is dismissed and
                // the installer started with no network traffic.
                if (ApkFile.exists()) {
                    owner.progressDialog.dismiss();
                    owner.installApk();
                } else {
                    File tmpFile1 = new File(owner.apkFileName);
                    FileOutputStream fos = new FileOutputStream(tmpFile1);
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    try {
                    URL url = new URL(owner.downloadUrl);
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();

                    int count = 0;
                    int numread;
                    byte buf[] = new byte[1024];
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Sizes are shown in megabytes with two decimals, so a content length of
                    // 5242880 bytes gives 5.00MB.
                    owner.totalSize = df.format((float) length/1024/1024) + "MB";
                    // Besides end of stream, the loop stops when the owner's cancel flag is set,
                    // which leaves the partial temporary file on disk.
                    do {
                        numread = is.read(buf);
                        count += numread;
                        owner.downloadedSize = df.format((float)count/1024/1024) + "MB";
                        // 2621440 bytes read of 5242880 gives 50.
                        owner.downloadProgress = (int) (((float) count / length) * 100);
                        // 更新进度
                        owner.handler.sendEmptyMessage(1);
                        // read returns -1 at end of stream, and only then is the temporary file
                        // renamed; message 2 goes out only if the rename succeeds.
                        if (numread <= 0) {
                            // 下载完成
                            if(tmpFile1.renameTo(ApkFile)) {
                                // 通知安装
                                owner.handler.sendEmptyMessage(2);
                            }
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!owner.downloadCancelled);// 点击取消就停止下载.
                    } finally {
                        // Runs whether the copy ends, is cancelled or throws, so the file, stream
                        // and connection are released on each path.
                        fos.close();
                        if (is != null) {
                            is.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(0);
        }
    }
}
