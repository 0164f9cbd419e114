/*
 * Handles the result of a version check: message 1 with an Update newer than currentVersionCode
 * opens an update dialog whose confirm button starts the download, while other codes show an error
 * dialog only when silent is true.
 */
package com.welberia.lcq.hlh.util;

import android.os.Handler;
import android.os.Message;

import com.welberia.lcq.hlh.bean.Update;
import com.welberia.lcq.hlh.widgets.CommonDialog;

public final class VersionCheckHandler extends Handler {
    final UpdateManager manager;
    /**
     * The constructor shown sets this to false; when true, it closes checkDialog and reports
     * failures in a dialog.
     */
    final boolean silent;

    public VersionCheckHandler(UpdateManager manager) {
        this.manager = manager;
        this.silent = false;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Results are dropped when a check dialog exists but is already closed, for example after
        // the user cancelled it; with no check dialog they are always handled.
        if (manager.checkDialog == null || manager.checkDialog.isShowing()) {
            if (silent && manager.checkDialog != null) {
                manager.checkDialog.dismiss();
                manager.checkDialog = null;
            }

            if (msg.what == 1) {
                manager.updateInfo = (Update) msg.obj;
                if (manager.updateInfo != null) {
                    // A version that is not a plain integer stays 0, so no update is offered
                    // against a non-negative current code: "13" against current 12 opens the
                    // dialog, "1.3" does not.
                    int ver = 0;
                    try {
                        ver = Integer.parseInt(manager.updateInfo.version);
                    } catch (Exception e) {
                    }
                    if (manager.currentVersionCode < ver) {
                        manager.downloadUrl = manager.updateInfo.downloadUrl;
                        manager.updateContent = manager.updateInfo.versionDesc;

                        manager.updateDialog = new CommonDialog(manager.activity);
                        manager.updateDialog.showWithButtons(
                                true,
                                true,
                                "软件版本更新",
                                manager.updateContent,
                                "立即更新",
                                "以后再说",
                                new StartUpdateListener(manager),
                                new DialogCancelListener(manager));
                    }
                }
            } else {
                if (silent) {
                    if (manager.messageDialog != null) {
                        manager.messageDialog.dismiss();
                        manager.messageDialog = null;
                    }
                    // Any earlier message dialog is dismissed first, so at most one error dialog
                    // is open; both of its buttons only dismiss it.
                    manager.messageDialog = new CommonDialog(manager.activity);
                    DialogDismissListener listener2 = new DialogDismissListener(manager);
                    manager.messageDialog.showWithButtons(
                            true,
                            false,
                            "系统提示",
                            "无法获取版本更新信息",
                            "确定",
                            "取消",
                            listener2,
                            listener2);
                }
            }
        }
    }
}
