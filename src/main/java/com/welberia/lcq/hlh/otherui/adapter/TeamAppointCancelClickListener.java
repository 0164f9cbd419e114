/*
 * Shows a confirm dialog for cancelling one visit. The confirm button goes to
 * TeamAppointCancelConfirmListener, which passes orderId and position to the adapter's
 * cancelOrder. The other button gets CancelDismissClickListener.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * "取消预约" on a visit the shop has not answered: nothing is sent until the user confirms.
 */
final class TeamAppointCancelClickListener implements View.OnClickListener {
    final TeamAppointFragmentAdapter adapter;
    /**
     * Server id of the visit, sent with the cancel. position is its row in the adapter.
     */
    final int orderId;
    final int position;

    TeamAppointCancelClickListener(TeamAppointFragmentAdapter adapter, int orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(adapter.context);
        dialog.showConfirm("取消预约", "确定取消预约？", "确定", "取消",
                new TeamAppointCancelConfirmListener(this, dialog), new CancelDismissClickListener(this, dialog));
    }
}
