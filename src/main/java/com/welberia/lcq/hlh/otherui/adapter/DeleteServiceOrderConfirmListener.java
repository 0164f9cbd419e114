/*
 * Confirm button of the delete-unopened-query dialog. It hands the owner's order id and bound row
 * position to the service adapter's cancelOrder, then dismisses the dialog.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteServiceOrderConfirmListener implements View.OnClickListener {
    final DeleteOrderListener owner;
    final CommonDialog dialog;

    DeleteServiceOrderConfirmListener(DeleteOrderListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
