// Stand-in for the push SDK's download manager: holds the download folder and answers the SDK's broadcasts:
// "com.igexin.download.action.notify.click" (action run or pause, id) changes the task's state in the download
// provider; "com.igexin.increment" (action install, filepath) opens the package installer for the file.
package com.igexin.download;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;

public final class DownloadManager {
    private static DownloadManager instance;
    private static String downloadPath;

    public final Context context;

    private DownloadManager(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter("com.igexin.download.action.notify.click");
        filter.addAction("com.igexin.increment");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getStringExtra("action");
                if ("install".equals(action)) {
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(new File(intent.getStringExtra("filepath"))),
                                    "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(install);
                    return;
                }
                ContentValues state = new ContentValues();
                state.put(Downloads.STATUS, "run".equals(action) ? Downloads.STATUS_RUNNING : Downloads.STATUS_PAUSED);
                c.getContentResolver().update(ContentUris.withAppendedId(Downloads.CONTENT_URI,
                        intent.getIntExtra("id", -1)), state, null, null);
            }
        }, filter, Context.RECEIVER_EXPORTED);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public static void setDownloadPath(String path) {
        downloadPath = path;
    }
}
