package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * Cancel button of the cancel dialog on the work inquiry detail: only closes the dialog.
 */
final class CancelQuoteDialogDismissListener implements View.OnClickListener {
    final WorkAppointDetailActivity activity;
    final CommonDialog dialog;

    CancelQuoteDialogDismissListener(WorkAppointDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
