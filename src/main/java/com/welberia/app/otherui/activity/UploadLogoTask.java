/*
 * Uploads the cropped image and then sets it as the member logo, in two requests. doInBackground
 * uploads activity.imageFile off the main thread and returns the reply or null. onPostExecute then
 * either reports failure or posts the returned resource id with the auth token. In that second
 * case the dialog is passed on to UploadLogoCallback to dismiss.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadLogoTask extends AsyncTask<Object, Integer, JSONObject> {
    final PicCutActivity activity;
    final Dialog dialog;

    UploadLogoTask(PicCutActivity picCutActivity, Dialog dialog) {
        this.activity = picCutActivity;
        this.dialog = dialog;
    }

    protected final JSONObject doInBackground(Object[] params) {
        return uploadImage();
    }

    protected final void onPostExecute(JSONObject jsonObject) {
        try {
            // A null result, meaning the upload threw, or a non-zero status stops here. The dialog
            // is closed at this point because no second request follows.
            if (jsonObject == null || jsonObject.getInt("status") != 0) {
                this.dialog.dismiss();
                UiUtil.showToast(this.activity, "上传失败");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("auth_token", this.activity.appContext.getToken());
                // The resource id is read from the path data.resouce_id in the upload reply.
                map.put("value", DeviceUtil.getJsonValue("data.resouce_id", jsonObject));
                HttpUtils.post("https://api.bridal-service.example/2/api/member/modify/logo_url", map, new UploadLogoCallback(this));
            }
        } catch (JSONException e) {
            this.dialog.dismiss();
            UiUtil.showToast(this.activity, "上传失败");
            e.printStackTrace();
        }
    }

    // Uploads the cropped image; returns the server response, or null on failure.
    private JSONObject uploadImage() {
        String str = "http://api.bridal-service.example/2/api/runtimefile/create";
        Map<String, String> params = new HashMap<>();
        JSONObject result = null;
        try {
            Map files = new HashMap<>();
            params.put("type", "0");
            files.put("file", this.activity.imageFile);
            // This runs on the AsyncTask worker thread, so the blocking upload stays off the UI
            // thread. An exception leaves result null, which onPostExecute treats as failure.
            result = HttpUtils.uploadFiles(str, params, files);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
