/*
 * Click listener that finishes the activity it was built with; its three constructors let
 * ServiceListActivity, FilterActivity and TeamListActivity share it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final android.app.Activity activity;

    BackClickListener(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    BackClickListener(FilterActivity filterActivity) {
        activity = filterActivity;
    }

    BackClickListener(TeamListActivity teamListActivity) {
        activity = teamListActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
