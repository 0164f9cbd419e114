/*
 * Opens a confirmation dialog before deleting a team appointment. Confirming runs
 * ConfirmDeleteAppointListener, which calls the activity's cancelAppoint(); the other button only
 * dismisses the dialog through KeepDeleteAppointListener.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * 删除预订
 */
final class DeleteAppointClickListener implements View.OnClickListener {
    final TeamAppointDetailHandler owner;

    DeleteAppointClickListener(TeamAppointDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final CommonDialog dialog = new CommonDialog(owner.activity);
        dialog.showConfirm("删除预约", "确定删除预约？", "确定", "取消",
                new ConfirmDeleteAppointListener(this,dialog),
                new KeepDeleteAppointListener(this,dialog));
    }
}
