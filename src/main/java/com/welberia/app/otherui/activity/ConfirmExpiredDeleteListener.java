/*
 * Confirm-button handler for the expired-order delete dialog. It reaches the activity through the
 * opening ExpiredDeleteOrderListener's OrderDetailHandler, calls cancelOrder(), and then dismisses
 * the shared dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmExpiredDeleteListener implements View.OnClickListener {
    final ExpiredDeleteOrderListener expiredDeleteOrderListener;
    final CommonDialog dialog;

    ConfirmExpiredDeleteListener(ExpiredDeleteOrderListener expiredListener, CommonDialog customDialog) {
        this.expiredDeleteOrderListener = expiredListener;
        this.dialog = customDialog;
    }

    public final void onClick(View view) {
        this.expiredDeleteOrderListener.detailHandler.activity.cancelOrder();
        this.dialog.dismiss();
    }
}
