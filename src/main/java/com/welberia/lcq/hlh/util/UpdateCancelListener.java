/*
 * Handles cancelling the download progress dialog, for example with the back key: dismisses it and
 * sets downloadCancelled, just as the cancel button does.
 */
package com.welberia.lcq.hlh.util;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnCancelListener {
    final UpdateManager manager;

    UpdateCancelListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.manager.downloadCancelled = true;
    }
}
