/*
 * AsyncTask that calls the download manager's deleteDownloading with the clicked row's task id on
 * a background thread. No onPostExecute is defined, so the returned value goes unused.
 */
package com.welberia.app.otherui.activity;

import android.os.AsyncTask;

final class DeleteTask extends AsyncTask {
    final DeleteClickListener clickListener;

    DeleteTask(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return clickListener.item.activity.downloadManager.deleteDownloading(clickListener.info.taskId);
    }
}
