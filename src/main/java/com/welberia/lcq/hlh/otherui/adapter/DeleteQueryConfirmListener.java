/*
 * Confirm button of the delete-query dialog. It passes the owner's order id and bound row position
 * to the service adapter's cancelOrder, then closes the dialog.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteQueryConfirmListener implements View.OnClickListener {
    final DeleteQueryListener owner;
    final CommonDialog dialog;

    DeleteQueryConfirmListener(DeleteQueryListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
