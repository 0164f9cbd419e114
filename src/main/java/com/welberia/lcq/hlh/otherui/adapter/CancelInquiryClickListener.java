/*
 * Shows a confirm dialog for cancelling an inquiry. Nothing reaches the adapter until the confirm
 * button, a CancelInquiryConfirmListener, reads orderId and position back from this listener.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "取消询价" on an inquiry the shop has not answered: nothing is sent until the user confirms.
 */
final class CancelInquiryClickListener implements View.OnClickListener {
    /**
     * Read by the confirm listener. position is the row index at the time the row was bound.
     */
    final WorkAppointFragmentAdapter adapter;
    final int orderId;
    final int position;

    CancelInquiryClickListener(WorkAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog for each tap, so each confirm listener dismisses only its own dialog.
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("取消询价", "确定取消询价？", "确定", "取消",
                new CancelInquiryConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
