/*
 * Confirm-button handler for the cancel dialog: asks the owning listener's adapter to cancel that
 * listener's order at its stored position, then closes the dialog.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelConfirmClickListener implements View.OnClickListener {
    final CancelOrderClickListener owner;
    final CommonDialog dialog;

    CancelConfirmClickListener(CancelOrderClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
