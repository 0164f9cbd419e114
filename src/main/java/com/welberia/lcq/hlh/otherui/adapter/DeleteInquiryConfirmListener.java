/*
 * Confirm button of the delete-inquiry dialog. It hands the owner's order id and bound row
 * position to the adapter's cancelOrder, then closes the dialog.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DeleteInquiryConfirmListener implements View.OnClickListener {
    final DeleteInquiryClickListener owner;
    final CommonDialog dialog;

    DeleteInquiryConfirmListener(DeleteInquiryClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
