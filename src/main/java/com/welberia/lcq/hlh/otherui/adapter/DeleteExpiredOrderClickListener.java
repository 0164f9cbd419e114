package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "删除订单" on an expired order: asks first; deleting goes through the same cancel request as the
 * order detail screen uses.
 */
final class DeleteExpiredOrderClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final int orderId;
    final int position;

    DeleteExpiredOrderClickListener(MyOrderAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("删除订单", "确定删除订单？", "确定", "取消",
                new DeleteExpiredConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
