/*
 * Loads the city list for CityActivity. Status 0 replaces the static cityList with the objects in
 * data.list, and any other status empties it and toasts the server message. Every path ends the
 * pull-to-refresh, and every path except onFailure posts message 1 so the adapter redraws.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.net.http.callback.HttpCallback;

final class CityListCallback extends HttpCallback {
    final CityActivity activity;

    CityListCallback(CityActivity cityActivity) {
        this.activity = cityActivity;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // A missing or non-numeric status, or a missing data.list, throws before the clear.
            // The catch path then redraws with the previous cities still in the list.
            if (jsonObject.getInt("status") == 0) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                JSONArray jsonArray = dataObj.getJSONArray("list");
                // cityList is static on CityActivity, so its contents outlive any single activity
                // instance.
                CityActivity.cityList.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CityActivity.cityList.add(jsonArray.getJSONObject(i));
                    }
                }
            } else {
                CityActivity.cityList.clear();
                UiUtil.showToast(activity, DeviceUtil.getJsonValue("message", jsonObject));
            }

            // This is reached only when parsing succeeds. A JSON error refreshes and completes
            // the pull-to-refresh in the catch block.
            activity.handler.sendEmptyMessage(1);
            activity.mPtrLayout.refreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(1);
            activity.mPtrLayout.refreshComplete();
        }
    }

    @Override
    public final void onFailure(String result) {
        // The failure path leaves cityList as it was and posts no redraw message. It only toasts
        // and ends the refresh.
        UiUtil.showToast(activity, "服务器数据获取失败");
        activity.mPtrLayout.refreshComplete();
    }
}
