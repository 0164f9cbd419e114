/*
 * Player manager for PlayerActivity. When the player finishes initializing, it adds plugins, hands
 * the YoukuPlayer to the activity and calls goPlay(), so playback starts only after that callback.
 * The fullscreen, small-screen and pad-layout hooks are empty overrides.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

class PlayerManagerListener extends YoukuBasePlayerManager
{
    final PlayerActivity activity;

    PlayerManagerListener(PlayerActivity playeractivity, Activity hostActivity)
    {
        super(hostActivity);
        activity = playeractivity;
    }

    public void onFullscreenListener()
    {
    }

    public void onInitializationSuccess(YoukuPlayer youkuplayer)
    {
        // Plugins are added before the activity receives the player and starts playback.
        addPlugins();
        activity.player = youkuplayer;
        activity.goPlay();
    }

    public void onSmallscreenListener()
    {
    }

    public void setPadHorizontalLayout()
    {
    }
}
