// Stand-in for the Youku player SDK (com.youku.player.base.YoukuPlayerView): a plain, empty FrameLayout (no video is
// drawn) that keeps its small/full-screen layout params; initialize hands the manager a player, as the SDK does once
// its player is ready (posted to the main thread).
package com.youku.player.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YoukuPlayerView extends FrameLayout {
    private ViewGroup.LayoutParams smallScreenLayoutParams;
    private ViewGroup.LayoutParams fullScreenLayoutParams;
    private YoukuBasePlayerManager playerManager;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmallScreenLayoutParams(ViewGroup.LayoutParams params) {
        smallScreenLayoutParams = params;
    }

    public void setFullScreenLayoutParams(ViewGroup.LayoutParams params) {
        fullScreenLayoutParams = params;
    }

    public void initialize(final YoukuBasePlayerManager playerManager) {
        this.playerManager = playerManager;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                playerManager.onInitializationSuccess(new YoukuPlayer());
            }
        });
    }
}
