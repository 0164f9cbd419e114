/*
 * Dismisses the CommonDialog found in the tapped button's tag, then asks the system for permission
 * to write external storage.
 */
package com.welberia.app.otherui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.welberia.lcq.hlh.widgets.CommonDialog;

/**
 * 权限请求对话框的“确定”：关掉对话框，向系统申请写存储权限（结果回到onRequestPermissionsResult的1号请求）
 */
final class PermissionRequestClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    PermissionRequestClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View v) {
        // CommonDialog tags its buttons with the dialog itself
        ((CommonDialog) v.getTag()).dismiss();
        // Only one permission is requested, so the permissions and results arrays delivered back
        // under request code 1 have a single entry each.
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
