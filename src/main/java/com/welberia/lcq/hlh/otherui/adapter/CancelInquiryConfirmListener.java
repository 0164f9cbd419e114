/*
 * Confirm button of the cancel-inquiry dialog. It passes the owner's order id and row position to
 * the adapter's cancelOrder, then closes the dialog.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelInquiryConfirmListener implements View.OnClickListener {
    final CancelInquiryClickListener owner;
    final CommonDialog dialog;

    CancelInquiryConfirmListener(CancelInquiryClickListener owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.adapter.cancelOrder(owner.orderId, owner.position);
        dialog.dismiss();
    }
}
