// Stand-in for the Youku player SDK's offline-download manager (com.youku.service.download.DownloadManager),
// which cannot be had here. It keeps the download records in memory: downloads still running and finished
// ones, keyed by task id (3 = paused, 0 = downloading); pause, start and delete change a running download's
// record. Nothing is fetched.
package com.youku.service.download;

import java.util.HashMap;

public class DownloadManager {
    private static DownloadManager instance;

    private final HashMap<String, DownloadInfo> downloading = new HashMap<>();
    private final HashMap<String, DownloadInfo> downloaded = new HashMap<>();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized HashMap<String, DownloadInfo> getDownloadingData() {
        return new HashMap<>(downloading);
    }

    public synchronized HashMap<String, DownloadInfo> getDownloadedData() {
        return new HashMap<>(downloaded);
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
