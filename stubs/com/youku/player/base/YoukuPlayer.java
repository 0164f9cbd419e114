// Stand-in for the Youku player SDK (com.youku.player.base.YoukuPlayer): there is no video engine here, so play requests do nothing.
package com.youku.player.base;

public class YoukuPlayer {
    public void playVideo(String vid) {
    }

    public void playLocalVideo(String path) {
    }
}
