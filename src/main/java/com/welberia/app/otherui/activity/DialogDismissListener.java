/*
 * Closes the given CommonDialog on click and takes no other action, leaving the waiting
 * appointment untouched.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class DialogDismissListener implements View.OnClickListener
{
    final CancelWaitingAppointClickListener owner;
    final CommonDialog dialog;

    DialogDismissListener(CancelWaitingAppointClickListener owner, CommonDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
