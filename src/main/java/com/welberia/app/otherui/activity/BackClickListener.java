package com.welberia.app.otherui.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ServiceListActivity activity;

    BackClickListener(ServiceListActivity serviceListActivity) {
        activity = serviceListActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
