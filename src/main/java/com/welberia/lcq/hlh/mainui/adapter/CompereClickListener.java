/*
 * Follows the same pattern as the other role entries: starts TeamListActivity from the adapter's
 * context with its own fixed role name under "role".
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamListActivity;

/**
 * “主持人”入口：按婚礼主持角色列出商家。
 */
final class CompereClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    CompereClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamListActivity.class);
        intent.putExtra("role", "婚礼主持");
        adapter.context.startActivity(intent);
    }
}
