/*
 * Confirm-button handler for the delete-order dialog. It reaches the activity through the opening
 * DeleteOrderClickListener's OrderDetailHandler, calls cancelOrder() on it, then closes the
 * dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmDeleteOrderListener implements View.OnClickListener {
    final DeleteOrderClickListener orderClickListener;
    final CommonDialog dialog;

    ConfirmDeleteOrderListener(DeleteOrderClickListener listener, CommonDialog customDialog) {
        this.orderClickListener = listener;
        this.dialog = customDialog;
    }

    public final void onClick(View view) {
        this.orderClickListener.detailHandler.activity.cancelOrder();
        this.dialog.dismiss();
    }
}
