package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "删除" on an inquiry whose fee is not public: asks first; deleting goes through the same cancel request.
 */
final class DeleteInquiryClickListener implements View.OnClickListener {
    final WorkAppointFragmentAdapter adapter;
    final int orderId;
    final int position;

    DeleteInquiryClickListener(WorkAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("删除询价", "确定删除询价？", "确定", "取消",
                new DeleteInquiryConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
