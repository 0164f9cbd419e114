/*
 * Click listener that starts the appointment cancellation on the activity and then dismisses the
 * dialog it was given, in that order.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ConfirmCancelClickListener implements View.OnClickListener {
    final ServiceAppointDetailActivity activity;
    final CommonDialog dialog;

    ConfirmCancelClickListener(ServiceAppointDetailActivity activity, CommonDialog commondialog) {
        this.activity = activity;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view)
    {
        activity.cancelAppointment();
        dialog.dismiss();
    }
}
