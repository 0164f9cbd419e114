/*
 * Opens TeamListActivity from the adapter's context, passing one fixed role name as the String
 * extra "role"; the compere and dressing entries differ only in that name.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.TeamListActivity;

/**
 * “摄像师”入口：按摄像角色列出商家。
 */
final class CameraClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    CameraClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, TeamListActivity.class);
        intent.putExtra("role", "婚礼摄像");
        adapter.context.startActivity(intent);
    }
}
