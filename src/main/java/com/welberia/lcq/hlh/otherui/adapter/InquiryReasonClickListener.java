package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkAppointDetailActivity;

/**
 * "查看原因" on an inquiry whose fee is not public: opens the detail screen, which shows the shop's message.
 */
final class InquiryReasonClickListener implements View.OnClickListener {
    final WorkAppointFragmentAdapter adapter;
    final int orderId;

    InquiryReasonClickListener(WorkAppointFragmentAdapter adapter, int orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, WorkAppointDetailActivity.class);
        intent.putExtra("id", orderId);
        adapter.context.startActivity(intent);
    }
}
