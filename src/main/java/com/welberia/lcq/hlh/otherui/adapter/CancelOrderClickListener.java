/*
 * Per-row cancel button handler: each click builds a new confirm dialog on the adapter's context,
 * whose confirm button runs CancelConfirmClickListener with this listener's orderId and position
 * and whose other button gets CancelDismissClickListener.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelOrderClickListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;
    final int orderId;
    final int position;

    CancelOrderClickListener(ServiceAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("取消查询", "确定取消查询？", "确定", "取消",
                new CancelConfirmClickListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
