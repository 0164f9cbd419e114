/*
 * Runs in the background, requesting an item's report URL, then reports event 13 for that item on
 * the main thread when a usable response comes back.
 */
package com.igexin.getuiext.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.igexin.getuiext.common.Constants;
import com.igexin.getuiext.common.model.DownloadItem;
import com.igexin.getuiext.service.ReportHelper;
import com.igexin.getuiext.util.HttpUtil;

final class UrlFetchTask extends AsyncTask {

    final DownloadItem info;
    final Context context;

    @Override
    protected final void onPostExecute(Object o) {
        // result is null after any failure in doInBackground, so no report is sent then.
        String result = (String) o;
        super.onPostExecute(result);
        if (result != null) {
            ReportHelper.report(context, info, 13);
        }
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String url = info.reportUrl;
        if (url != null && url.startsWith("http")) {
            String result = HttpUtil.request(url, null, Constants.encoding);
            return result != null && !result.contains("data_error") ? result : null;
        } else {
            return null;
        }
    }

    UrlFetchTask(DownloadItem downloadItem, Context context) {
        super();
        this.info = downloadItem;
        this.context = context;
    }
}
