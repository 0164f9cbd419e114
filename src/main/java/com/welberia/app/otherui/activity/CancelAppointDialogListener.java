/*
 * Closes the CommonDialog it was built with and takes no other action, so a click leaves the
 * appointment as it is.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CancelAppointDialogListener implements View.OnClickListener
{
    final TeamAppointDetailActivity activity;
    final CommonDialog dialog;

    CancelAppointDialogListener(TeamAppointDetailActivity activity, CommonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
