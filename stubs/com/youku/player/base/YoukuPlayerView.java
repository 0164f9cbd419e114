// Stand-in for the Youku player SDK (com.youku.player.base.YoukuPlayerView): a plain, empty FrameLayout that keeps its small/full-screen layout params and the manager it is given.
package com.youku.player.base;

import android.content.Context;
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

    public void initialize(YoukuBasePlayerManager playerManager) {
        this.playerManager = playerManager;
    }
}
