/*
 * Opens WorkAppointDetailActivity for the tapped inquiry. It passes the order id, fixed when the
 * row was bound, as the extra "id".
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkAppointDetailActivity;

/**
 * Tapping an inquiry row opens its detail screen.
 */
final class InquiryContentClickListener implements View.OnClickListener {
    final WorkAppointFragmentAdapter adapter;
    final int orderId;

    InquiryContentClickListener(WorkAppointFragmentAdapter adapter, int orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, WorkAppointDetailActivity.class);
        // An int extra, so the detail screen has to read it as an int.
        intent.putExtra("id", orderId);
        adapter.context.startActivity(intent);
    }
}
