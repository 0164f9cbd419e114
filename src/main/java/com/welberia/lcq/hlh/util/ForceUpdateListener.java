/*
 * Handles the cancel button of the download progress dialog: dismisses the dialog and sets
 * downloadCancelled, which StartUpdateListener resets before each new download thread.
 */
package com.welberia.lcq.hlh.util;

import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

final class ForceUpdateListener implements View.OnClickListener {
    final UpdateManager manager;

    ForceUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = (CommonDialog) v.getTag();
        dialog.dismiss();
        this.manager.downloadCancelled = true;
    }
}
