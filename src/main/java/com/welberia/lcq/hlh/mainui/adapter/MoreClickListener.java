/*
 * Starts ServiceListActivity from the adapter's context with no extras, so nothing from the row is
 * passed along to the list.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceListActivity;

/**
 * “查看更多”：打开完整的服务列表。
 */
final class MoreClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    MoreClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceListActivity.class);
        adapter.context.startActivity(intent);
    }
}
