/*
 * Asks before deleting a refused visit. The confirm button goes to
 * TeamAppointDeleteConfirmListener with this listener's order id and row, and the other button to
 * CancelDismissClickListener.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "删除" on a refused visit: asks first; deleting goes through the same cancel request.
 */
final class TeamAppointDeleteClickListener implements View.OnClickListener {
    final TeamAppointFragmentAdapter adapter;
    final int orderId;
    /**
     * Row index in the adapter, handed on to cancelOrder together with the order id.
     */
    final int position;

    TeamAppointDeleteClickListener(TeamAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("删除预约", "确定删除预约？", "确定", "取消",
                new TeamAppointDeleteConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
