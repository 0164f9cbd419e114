/*
 * Opens TeamListActivity from the adapter's context with the "role" extra set to two role names
 * joined by a comma, unlike the single name the other role entries pass.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamListActivity;

/**
 * “摄影师”入口：按摄影角色列出商家。
 */
final class PhotographerClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    PhotographerClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamListActivity.class);
        intent.putExtra("role", "婚礼摄影,婚纱摄影");
        adapter.context.startActivity(intent);
    }
}
