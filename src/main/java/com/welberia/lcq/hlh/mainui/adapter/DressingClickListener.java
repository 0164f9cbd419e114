/*
 * Starts TeamListActivity from the adapter's context with a single fixed role name under the
 * "role" extra, following the same pattern as the camera and compere entries.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamListActivity;

/**
 * “化妆师”入口：按化妆造型角色列出商家。
 */
final class DressingClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    DressingClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamListActivity.class);
        intent.putExtra("role", "化妆造型");
        adapter.context.startActivity(intent);
    }
}
