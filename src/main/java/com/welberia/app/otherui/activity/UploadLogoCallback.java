/*
 * Handles the reply to the logo-update post that UploadLogoTask sends, and both a() and b()
 * dismiss the task's dialog first. In a(), status 0 toasts success, sets UserFragment's refresh
 * flag, returns RESULT_OK and finishes PicCutActivity. Any other status or a parse error toasts an
 * upload failure.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.util.Log;

import com.c.a.a.u;
import com.welberia.lcq.hlh.mainui.UserFragment;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONObject;

final class UploadLogoCallback extends u {
    final UploadLogoTask task;

    UploadLogoCallback(UploadLogoTask uploadLogoTask) {
        this.task = uploadLogoTask;
    }

    public final void a(String response) {
        this.task.dialog.dismiss();
        try {
            Log.i("======", response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                UiUtil.showToast(task.activity, "上传成功");
                UserFragment.sNeedRefresh = true;
                task.activity.setResult(Activity.RESULT_OK);
                task.activity.finish();
                // The return skips the failure toast below.
                return;
            }
            UiUtil.showToast(task.activity, "上传失败");
        } catch (Exception e) {
            UiUtil.showToast(task.activity, "上传失败");
        }
    }

    public final void b(String response) {
        this.task.dialog.dismiss();
        UiUtil.showToast(task.activity, "上传失败");
    }
}
