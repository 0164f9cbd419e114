/*
 * Dismisses the dialog whose button was tapped; the stored activity is not read by onClick.
 */
package com.welberia.app.otherui.activity;

import android.content.DialogInterface;

/**
 * 存储权限被拒后的提示框“取消”：关掉提示框
 */
final class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    PermissionCancelClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
