// Stand-in for the Youku player SDK's offline-download manager (com.youku.service.download.DownloadManager),
// which cannot be had here. It keeps the download records in memory, in the order they were made: downloads still
// running and finished ones, keyed by task id. createDownload queues a video (as the SDK's own download button
// would; nothing in the app starts one), pause, start and delete change a running download's record, and
// finishDownload moves it to the finished ones with the path of its file. No video is fetched.
package com.youku.service.download;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DownloadManager {
    private static DownloadManager instance;

    private final HashMap<String, DownloadInfo> downloading = new LinkedHashMap<>();
    private final HashMap<String, DownloadInfo> downloaded = new LinkedHashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized HashMap<String, DownloadInfo> getDownloadingData() {
        return new LinkedHashMap<>(downloading);
    }

    public synchronized HashMap<String, DownloadInfo> getDownloadedData() {
        return new LinkedHashMap<>(downloaded);
    }

    /** Queues a video; the first running download is under way (0), later ones wait (5). False if it is known. */
    public synchronized boolean createDownload(String videoId, String title) {
        if (downloading.containsKey(videoId) || downloaded.containsKey(videoId)) {
            return false;
        }
        DownloadInfo info = new DownloadInfo();
        info.taskId = videoId;
        info.videoid = videoId;
        info.title = title;
        info.state = downloading.isEmpty() ? 0 : 5;
        downloading.put(videoId, info);
        return true;
    }

    /** Ends a running download: it moves to the finished ones (1) with the path of its file. */
    public synchronized boolean finishDownload(String taskId) {
        DownloadInfo info = downloading.remove(taskId);
        if (info == null) {
            return false;
        }
        info.state = 1;
        info.savePath = new File(Environment.getExternalStorageDirectory(), "youku/offlinedata/" + info.videoid).getPath();
        downloaded.put(taskId, info);
        return true;
    }

    public synchronized void pauseDownload(String taskId) {
        DownloadInfo info = downloading.get(taskId);
        if (info != null) {
            info.state = 3;
        }
    }

    public synchronized void startDownload(String taskId) {
        DownloadInfo info = downloading.get(taskId);
        if (info != null) {
            info.state = 0;
        }
    }

    public synchronized boolean deleteDownloading(String taskId) {
        return downloading.remove(taskId) != null;
    }
}
