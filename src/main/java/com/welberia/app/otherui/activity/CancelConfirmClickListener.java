/*
 * Confirm-button action of the cancel-appointment dialog: it reaches the detail activity through
 * the parent listener's handler, asks it to cancel the appointment, then closes the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelConfirmClickListener implements View.OnClickListener {
    final CancelWaitingAppointClickListener parent;
    final CommonDialog dialog;

    CancelConfirmClickListener(CancelWaitingAppointClickListener parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.parent.handler.activity.cancelAppoint();
        this.dialog.dismiss();
    }
}
