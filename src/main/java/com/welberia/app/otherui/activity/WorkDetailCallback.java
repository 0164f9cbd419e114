/*
 * Loads a work's details for WorkDetailActivity. The raw reply is stored in workJson and, on
 * status 0, replaced by its data object before onWorkLoaded runs. Status 4 also clears user info.
 * Every other status, a parse error or a failure toasts a message, dismisses the loading dialog
 * and shows the root view.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.UiUtil;
import com.net.http.callback.HttpCallback;

final class WorkDetailCallback extends HttpCallback {
    final WorkDetailActivity activity;

    WorkDetailCallback(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String s) {
        try {
            // workJson is set before status is checked, so on the error paths it holds the whole
            // response rather than data.
            activity.workJson = new JSONObject(s);
            int status = activity.workJson.getInt("status");
            if (status == 0) {
                // If data is missing, getJSONObject throws and the catch runs, with workJson left
                // as the full response.
                activity.workJson = this.activity.workJson.getJSONObject("data");
                // Unlike the other branches, this path neither dismisses the loading dialog nor
                // shows root.
                activity.onWorkLoaded();
            } else if (status == 4) {
                activity.appContext.clearUserInfo();
                UiUtil.showToast(activity, activity.workJson.getString("message"));
                // The root is revealed on error paths so the screen is not left empty.
                activity.root.setVisibility(View.VISIBLE);
                activity.loadingDialog.dismiss();
            } else {
                UiUtil.showToast(activity, activity.workJson.getString("message"));
                activity.root.setVisibility(View.VISIBLE);
                activity.loadingDialog.dismiss();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            UiUtil.showToast(activity, "服务器数据获取失败");
            activity.loadingDialog.dismiss();
            activity.root.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public final void onFailure(String s) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.loadingDialog.dismiss();
        activity.root.setVisibility(View.VISIBLE);
    }
}
