/*
 * Cancel button of a CommonDialog opened from CreateWorkAppointActivity: it only dismisses the
 * dialog, so the form's contact text and username keep their earlier values.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ContactCancelListener implements View.OnClickListener {
    final CreateWorkAppointActivity activity;
    final CommonDialog dialog;

    ContactCancelListener(CreateWorkAppointActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
