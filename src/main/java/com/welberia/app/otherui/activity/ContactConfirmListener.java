/*
 * On the dialog's confirm button, copies the dialog's edit text into the form's contact field,
 * then into username, then dismisses the dialog.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * Stores the dialog text as the inquiry contact and closes the dialog.
 */
final class ContactConfirmListener implements View.OnClickListener {
    final CreateWorkAppointActivity activity;
    final CommonDialog dialog;

    ContactConfirmListener(CreateWorkAppointActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.postOrderTvContact.setText(dialog.editText.getText());
        // username is read back from the TextView after setText, so it matches the text on screen;
        // an empty edit text stores an empty string.
        activity.username = activity.postOrderTvContact.getText().toString();
        dialog.dismiss();
    }
}
