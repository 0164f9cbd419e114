package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "取消订单" on an order that waits for payment: asks first, and the confirm button cancels the
 * order through the adapter.
 */
final class CancelPayOrderClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final int orderId;
    final int position;

    CancelPayOrderClickListener(MyOrderAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("取消订单", "确定取消订单？", "确定", "取消",
                new CancelPayConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
