/*
 * Hosts the Youku player in its own activity. onCreate builds the player manager, picks the video
 * id and sets the view's small- and full-screen layouts before initialize links the view to the
 * manager. Every lifecycle, configuration, key, memory and search callback is forwarded to the
 * manager so it can follow the activity. Most callbacks call super before the manager.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout.LayoutParams;

import com.baseproject.utils.Logger;
import com.welberia.lcq.hlh.R;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;

public class PlayerActivity extends Activity {

    private YoukuBasePlayerManager playerManager;

    private YoukuPlayerView playerView;

    private String videoIdOverride = "";
    // 默认播放视频的id
    String videoId;

    // 是否本地播放，true为本地播放，false为在线播放
    boolean localPlayback = false;

    // 本地播放文件的路径
    String localVideoPath;

    YoukuPlayer player;

    // 按 localPlayback 播放本地文件或在线视频
    void goPlay() {
        if (localPlayback) {
            player.playLocalVideo(localVideoPath);
        } else {
            player.playVideo(videoId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.youku_activity);


        // The manager must exist and have received onCreate before playerView.initialize gets it.
        playerManager = new PlayerManagerListener(this, this);
        playerManager.onCreate();

        // 启动时带来的视频 id，或本地播放（缓存列表点开）的文件路径
        videoIdOverride = getIntent().getStringExtra("vid");
        localPlayback = getIntent().getBooleanExtra("local", false);
        localVideoPath = getIntent().getStringExtra("path");

        // An empty override falls back to the fixed default id; any other value is used as given.
        if (TextUtils.isEmpty(videoIdOverride)) {
            videoId = "XODQwMTY4NDg0"; // default video
        } else {
            videoId = videoIdOverride;
        }

        playerView = (YoukuPlayerView) findViewById(R.id.youku_player);
        // Small-screen mode fills the width and wraps the height, while full-screen mode fills
        // both.
        playerView.setSmallScreenLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        playerView.setFullScreenLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerView.initialize(playerManager);
    }


    @Override
    public void onBackPressed() {
        Logger.d("sgh", "onBackPressed before super");
        super.onBackPressed();
        Logger.d("sgh", "onBackPressed");
        // This runs after super.onBackPressed, so the manager is told after the activity has
        // handled back.
        playerManager.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerManager.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerManager.onDestroy();
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The manager sees every key first; super runs only when the manager asks for it, and its
        // result then replaces the manager's.
        final boolean handled = playerManager.onKeyDown(keyCode, event);
        if (playerManager.shouldCallSuperKeyDown()) {
            return super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        playerManager.onLowMemory();
    }


    @Override
    protected void onPause() {
        super.onPause();
        playerManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        playerManager.onResume();
    }


    @Override
    public boolean onSearchRequested() {
        // The manager's answer is returned as is, and the activity's own search handling is never
        // called.
        return playerManager.onSearchRequested();
    }


    @Override
    protected void onStart() {
        super.onStart();
        playerManager.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
        playerManager.onStop();
    }



}
