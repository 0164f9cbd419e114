/*
 * Starts an APK download from the update dialog: dismisses it, builds a progress dialog from the
 * update_progress layout, stores its widgets in the UpdateManager, then runs the manager's
 * download runnable on a new thread.
 */
package com.welberia.lcq.hlh.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.widgets.CommonDialog;

final class StartUpdateListener implements View.OnClickListener {
    final UpdateManager manager;

    StartUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog dialog = (CommonDialog) view.getTag();
        dialog.dismiss();

        UpdateManager manager = this.manager;
        View v = LayoutInflater.from(manager.activity).inflate(R.layout.update_progress, null);
        // DownloadHandler writes to progressBar, progressText and progressDialog, so these are
        // assigned before the thread starts.
        manager.progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        manager.progressText = (TextView) v.findViewById(R.id.update_progress_text);
        manager.progressDialog = new CommonDialog(manager.activity);
        manager.progressDialog.showWithButtons(
                true,
                false,
                "正在下载新版本",
                "",
                "取消",
                "",
                new ForceUpdateListener(manager),
                null);
        // A back-press cancel and the cancel button both end in setting downloadCancelled.
        manager.progressDialog.setOnCancelListener(new UpdateCancelListener(manager));
        manager.progressDialog.setCustomContent(v);

        // Reset here so that a cancel from an earlier download does not apply to the new one; it
        // must come before start().
        manager.downloadCancelled = false;
        manager.downloadThread = new Thread(manager.downloadRunnable);
        manager.downloadThread.start();
    }
}
