/*
 * Handles the confirm button of the dialog opened by DeleteAppointClickListener. It reaches the
 * activity through parent.owner, calls its cancelAppoint() and then dismisses the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmDeleteAppointListener implements View.OnClickListener
{
    final DeleteAppointClickListener parent;
    final CommonDialog dialog;

    ConfirmDeleteAppointListener(DeleteAppointClickListener parent, CommonDialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        parent.owner.activity.cancelAppoint();
        dialog.dismiss();
    }
}
