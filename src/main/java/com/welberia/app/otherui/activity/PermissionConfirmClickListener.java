/*
 * Opens the system's application details settings screen for this app, where the user can change
 * its permissions; the dialog itself is not dismissed here.
 */
package com.welberia.app.otherui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 存储权限被拒后的提示框“确定”：打开本应用的设置页去开启权限
 */
final class PermissionConfirmClickListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    PermissionConfirmClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name tells the settings screen which app's
        // details to open.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}
