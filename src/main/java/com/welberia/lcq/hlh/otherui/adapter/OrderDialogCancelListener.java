/*
 * Dismiss-button handler for an order-cancel dialog: it only closes the dialog, sending no request
 * and leaving the owner's order as it was.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class OrderDialogCancelListener implements View.OnClickListener {
    final OrderCancelClickListener owner;
    final CommonDialog dialog;

    OrderDialogCancelListener(OrderCancelClickListener owner, CommonDialog dialog) {this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
