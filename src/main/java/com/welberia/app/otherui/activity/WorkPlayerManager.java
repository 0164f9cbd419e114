package com.welberia.app.otherui.activity;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

/**
 * Player manager of the work detail screen: once the embedded player is ready it plays the work's
 * video id.
 */
class WorkPlayerManager extends YoukuBasePlayerManager
{
    final WorkDetailActivity activity;
    final String vid;

    WorkPlayerManager(WorkDetailActivity workDetailActivity, Activity hostActivity, String vid)
    {
        super(hostActivity);
        activity = workDetailActivity;
        this.vid = vid;
    }

    public void onFullscreenListener()
    {
    }

    public void onInitializationSuccess(YoukuPlayer youkuplayer)
    {
        addPlugins();
        activity.player = youkuplayer;
        youkuplayer.playVideo(vid);
    }

    public void onSmallscreenListener()
    {
    }

    public void setPadHorizontalLayout()
    {
    }
}
