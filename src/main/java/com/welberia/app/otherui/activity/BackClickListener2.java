package com.welberia.app.otherui.activity;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    final TeamListActivity activity;

    BackClickListener2(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
