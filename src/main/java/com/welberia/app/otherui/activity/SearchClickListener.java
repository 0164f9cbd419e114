/*
 * Starts SearchActivity with the extra "type" set to "team"; no result is expected back.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开搜索页的商家一栏
 */
final class SearchClickListener implements View.OnClickListener {
    final TeamListActivity activity;

    SearchClickListener(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", "team");
        activity.startActivity(intent);
    }
}
