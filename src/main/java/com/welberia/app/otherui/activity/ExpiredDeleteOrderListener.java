/*
 * Click handler for the header's delete-order text on expired orders. It opens a CommonDialog
 * confirmation wired to ConfirmExpiredDeleteListener and CancelExpiredDeleteListener, which both
 * hold the same dialog so either can close it.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ExpiredDeleteOrderListener implements View.OnClickListener {
    final OrderDetailHandler detailHandler;

    ExpiredDeleteOrderListener(OrderDetailHandler orderDetailHandler) {
        this.detailHandler = orderDetailHandler;
    }

    public final void onClick(View view) {
        final CommonDialog dialog = new CommonDialog(this.detailHandler.activity);
        dialog.showConfirm("删除订单", "确定删除订单？", "确定", "取消", new ConfirmExpiredDeleteListener(this, dialog), new CancelExpiredDeleteListener(this, dialog));
    }
}
