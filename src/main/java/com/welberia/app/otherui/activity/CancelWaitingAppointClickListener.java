/*
 * Handles a tap on the cancel label while an appointment awaits the merchant: it opens a
 * confirmation dialog whose confirm button cancels through CancelConfirmClickListener and whose
 * other button gets a DialogDismissListener.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelWaitingAppointClickListener implements View.OnClickListener {
    final TeamAppointDetailHandler handler;

    CancelWaitingAppointClickListener(TeamAppointDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = new CommonDialog(this.handler.activity);
        dialog.showConfirm("取消预约", "确定取消预约？", "确定", "取消", new CancelConfirmClickListener(this, dialog), new DialogDismissListener(this, dialog));
    }
}
