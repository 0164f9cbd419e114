/*
 * Same effect as HotelClickListener: starts ServiceListActivity from the adapter's context with no
 * extras attached to the intent.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceListActivity;

/**
 * 第二个酒店入口：同样打开服务列表（这一行在 HeaderViewHolder 里是隐藏的）。
 */
final class SecondHotelClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    SecondHotelClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceListActivity.class);
        adapter.context.startActivity(intent);
    }
}
