// Stand-in for the Youku player SDK (com.youku.player.base.YoukuPlayer): there is no video engine here, so nothing is
// decoded; each play request is logged and kept as what the player now plays (an online video id or a local file).
package com.youku.player.base;

import com.baseproject.utils.Logger;

public class YoukuPlayer {
    private String videoId;
    private String localPath;

    public void playVideo(String vid) {
        Logger.d("YoukuPlayer", "playVideo " + vid);
        videoId = vid;
        localPath = null;
    }

    public void playLocalVideo(String path) {
        Logger.d("YoukuPlayer", "playLocalVideo " + path);
        localPath = path;
        videoId = null;
    }

    /** The video id last asked to play online, or null. */
    public String getPlayingVideoId() {
        return videoId;
    }

    /** The local file last asked to play, or null. */
    public String getPlayingLocalPath() {
        return localPath;
    }
}
