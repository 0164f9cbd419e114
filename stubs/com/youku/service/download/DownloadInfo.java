// Stand-in for the Youku player SDK's offline-download record (com.youku.service.download.DownloadInfo),
// which cannot be had here: only the members the app reads, plus the video id and the file a finished download is at.
package com.youku.service.download;

public class DownloadInfo {
    public String taskId;
    public String videoid;
    public String title;
    /** 下载完成后视频文件的路径 */
    public String savePath;
    /** 0 下载中, 1 已完成, 2 出错, 3 暂停, 5 等待, -1 初始 */
    public int state = -1;
}
