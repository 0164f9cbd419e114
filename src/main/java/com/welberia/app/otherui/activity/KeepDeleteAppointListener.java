/*
 * Handles the keep button of the delete dialog from DeleteAppointClickListener. It only dismisses
 * the dialog, so cancelAppoint() is not called.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class KeepDeleteAppointListener implements View.OnClickListener
{
    final DeleteAppointClickListener parent;
    final CommonDialog dialog;

    KeepDeleteAppointListener(DeleteAppointClickListener parent, CommonDialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
