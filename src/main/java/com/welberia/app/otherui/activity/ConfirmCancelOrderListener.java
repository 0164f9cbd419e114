/*
 * Confirm-button handler for a cancel-order dialog: it asks OrderDetailActivity to cancel the
 * order and then closes the dialog it shares with the cancel button.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmCancelOrderListener implements View.OnClickListener {
    final CommonDialog dialog;
    final OrderDetailActivity activity;

    ConfirmCancelOrderListener(OrderDetailActivity orderDetailActivity, CommonDialog customDialog) {
        this.activity = orderDetailActivity;
        this.dialog = customDialog;
    }

    public final void onClick(View view) {
        this.activity.cancelOrder();
        this.dialog.dismiss();
    }
}
