package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "取消订单" on an order that waits for the shop's confirmation: asks first, and the confirm button
 * cancels the order through the adapter.
 */
final class OrderCancelClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final int orderId;
    final int position;

    OrderCancelClickListener(MyOrderAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("取消订单", "确定取消订单？", "确定", "取消",
                new OrderDialogConfirmListener(this, dialog), new OrderDialogCancelListener(this, dialog));
    }
}
