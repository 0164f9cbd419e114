/*
 * Asks for confirmation before cancelling a team appointment. The confirm button calls the
 * activity's cancelAppoint() through ConfirmCancelAppointListener, and the other button only
 * dismisses the dialog through KeepAppointListener.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * 取消预订
 */
final class CancelAppointClickListener implements View.OnClickListener {
    final TeamAppointDetailHandler owner;

    CancelAppointClickListener(TeamAppointDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommonDialog dialog = new CommonDialog(owner.activity);
        dialog.showConfirm("取消预约", "确定取消预约？", "确定", "取消",
                new ConfirmCancelAppointListener(this, dialog),
                new KeepAppointListener(this, dialog));

    }
}
