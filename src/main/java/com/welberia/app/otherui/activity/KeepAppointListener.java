/*
 * Handles the keep button of the cancel dialog from CancelAppointClickListener. It only dismisses
 * the dialog, so the appointment is not cancelled.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class KeepAppointListener implements View.OnClickListener
{
    final CancelAppointClickListener parent;
    final CommonDialog dialog;

    KeepAppointListener(CancelAppointClickListener parent, CommonDialog dialog)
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
