package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "删除查询 on a query without a free date": asks first; deleting goes through the same cancel request.
 */
final class DeleteQueryListener implements View.OnClickListener {
    final ServiceAppointFragmentAdapter adapter;
    final int orderId;
    final int position;

    DeleteQueryListener(ServiceAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("删除查询", "确定删除查询？", "确定", "取消",
                new DeleteQueryConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
