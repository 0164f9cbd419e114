/*
 * Handles the confirm button of the dialog opened by CancelAppointClickListener. It reaches the
 * activity through parent.owner, calls cancelAppoint() and then dismisses the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmCancelAppointListener implements View.OnClickListener
{
    final CancelAppointClickListener parent;
    final CommonDialog dialog;

    ConfirmCancelAppointListener(CancelAppointClickListener parent, CommonDialog dialog)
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
