/*
 * Parses the filter-definition reply into FilterActivity.items and posts message 1 so
 * FilterHandler draws the groups. A parse error falls back to b's fixed toast.
 */
package com.welberia.app.otherui.activity;

import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件：data.select里每组（key、label、mult、default、values）放进items，交给FilterHandler显示
 */
final class FilterDataResponseHandler extends com.c.a.a.u {
    final FilterActivity activity;

    FilterDataResponseHandler(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                JSONArray select = json.getJSONObject("data").getJSONArray("select");
                // Items are cleared first so a repeated load replaces the groups instead of
                // appending a second copy.
                activity.items.clear();
                for (int i = 0; i < select.length(); i++) {
                    activity.items.add(select.getJSONObject(i));
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                // A non-zero status leaves items as they were and posts nothing.
                UiUtil.showToast(activity, json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String error) {
        UiUtil.showToast(activity, "服务器数据获取失败");
    }
}
