/*
 * Click handler that starts ServiceListActivity from the adapter's context with no extras;
 * MoreClickListener and SecondHotelClickListener start the same screen the same way.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceListActivity;

/**
 * 酒店入口：打开服务列表（酒店这一行在 HeaderViewHolder 里是隐藏的）。
 */
final class HotelClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    HotelClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceListActivity.class);
        adapter.context.startActivity(intent);
    }
}
