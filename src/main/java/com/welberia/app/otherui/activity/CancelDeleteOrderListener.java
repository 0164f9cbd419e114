/*
 * Cancel-button handler for the delete-order confirmation that DeleteOrderClickListener builds: a
 * click only closes the shared dialog and leaves the order untouched.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelDeleteOrderListener implements View.OnClickListener {
    final DeleteOrderClickListener orderClickListener;
    final CommonDialog dialog;

    CancelDeleteOrderListener(DeleteOrderClickListener listener, CommonDialog customDialog) {
        this.orderClickListener = listener;
        this.dialog = customDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
