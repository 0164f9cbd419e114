/*
 * Confirm-button handler for an order-cancel dialog: calls cancelOrder on the owner's adapter with
 * the owner's orderId and position, then dismisses the dialog, so the request goes out before the
 * dialog closes.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class OrderDialogConfirmListener implements View.OnClickListener {
    final OrderCancelClickListener owner;
    final CommonDialog dialog;

    OrderDialogConfirmListener(OrderCancelClickListener owner, CommonDialog dialog) {this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
