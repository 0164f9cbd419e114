/*
 * Cancel-button handler for the delete-order confirmation that ExpiredDeleteOrderListener builds
 * for expired orders: a click only closes the shared dialog and changes nothing else.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelExpiredDeleteListener implements View.OnClickListener {
    final ExpiredDeleteOrderListener expiredDeleteOrderListener;
    final CommonDialog dialog;

    CancelExpiredDeleteListener(ExpiredDeleteOrderListener expiredListener, CommonDialog customDialog) {
        this.expiredDeleteOrderListener = expiredListener;
        this.dialog = customDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
