package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * Confirm button of the cancel dialog on the work inquiry detail: sends the cancel request, then
 * closes the dialog.
 */
final class ConfirmCancelQuoteListener implements View.OnClickListener {
    final WorkAppointDetailActivity activity;
    final CommonDialog dialog;

    ConfirmCancelQuoteListener(WorkAppointDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelOrder();
        dialog.dismiss();
    }
}
