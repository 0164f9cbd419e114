/*
 * Sends one event report per call on a new background thread, so the caller never waits on the
 * network.
 */
package com.igexin.getuiext.service;

import android.content.Context;

import com.igexin.getuiext.common.Constants;
import com.igexin.getuiext.common.model.AppInfo;
import com.igexin.getuiext.util.HttpUtil;

import java.net.URLEncoder;

/**
 * 在后台把应用的事件（下载、暂停、继续、上报成功等的代码）上报给服务器
 */
public final class ReportHelper {
    public static void report(Context context, final AppInfo appInfo, final int event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // POSTs a form body such as "pkgName=a+b&event=3"; a null package name is sent
                    // as the text "null".
                    HttpUtil.request(Constants.reportUrl, "pkgName=" + URLEncoder.encode(String.valueOf(appInfo.pkgName),
                            Constants.encoding) + "&event=" + event, Constants.encoding);
                } catch (java.io.UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this branch is not expected to run.
                    throw new IllegalStateException(e);
                }
            }
        }).start();
    }
}
