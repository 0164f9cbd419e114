/*
 * Handles the confirm button: asks TeamAppointDetailActivity to cancel the appointment and then
 * dismisses the dialog, so the cancel request starts before the dialog closes.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmAppointActionListener implements View.OnClickListener
{
    final TeamAppointDetailActivity activity;
    final CommonDialog dialog;

    ConfirmAppointActionListener(TeamAppointDetailActivity activity, CommonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        activity.cancelAppoint();
        dialog.dismiss();
    }
}
