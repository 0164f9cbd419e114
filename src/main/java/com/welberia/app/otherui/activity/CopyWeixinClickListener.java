/*
 * Dialog button action on the settings screen: it copies the weixin value from the app context's
 * share info to the system clipboard, shows a toast and closes the dialog. The clip is plain text
 * labelled "weixin" and replaces whatever the clipboard held.
 */
package com.welberia.app.otherui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.CommonDialog;

final class CopyWeixinClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final CommonDialog dialog;

    CopyWeixinClickListener(SettingActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager)this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("weixin", this.activity.appContext.getShareInfo().weixin));
        UiUtil.showToast(this.activity, "复制成功");
        this.dialog.dismiss();
    }
}
