/*
 * Parses the filter groups and sort options of the team list into ShareConfig objects, then posts
 * message 0 so that MessageHandler starts the list refresh. On success the loading dialog stays
 * up, and ListResponseCallback dismisses it after the list load; on failure it is dismissed here
 * and the list is shown.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家的筛选(select)和排序(sort)选项：每组存成一个ShareConfig（title=key、subtitle=mult、url=default、
 * imageUrl=label，每个取值对应stringExtras/booleanExtras/intExtras各一项，默认值选中），取到后通知界面刷新列表
 */
final class OptionsResponseCallback extends u {
    final TeamListActivity activity;

    OptionsResponseCallback(TeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                JSONArray selectArray = json.getJSONObject("data").getJSONArray("select");
                // screenOptions is cleared so a reload replaces the groups. sortOption is an
                // existing object that is filled in place.
                activity.screenOptions.clear();
                for (int i = 0; i < selectArray.length(); i++) {
                    activity.screenOptions.add(readOption(selectArray.getJSONObject(i), new ShareConfig()));
                }
                readOption(json.getJSONObject("data").getJSONObject("sort"), activity.sortOption);
                activity.handler.sendEmptyMessage(0);
            } else {
                UiUtil.showToast(activity, json.getString("message"));
                UiUtil.dismissLoadingDialog();
                activity.activityWorklistRv.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            b(e.getMessage());
        }
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        activity.activityWorklistRv.setVisibility(View.VISIBLE);
    }

    private static ShareConfig readOption(JSONObject option, ShareConfig config) throws JSONException {
        config.title = option.getString("key");
        config.subtitle = option.getString("mult");
        config.url = option.getString("default");
        config.imageUrl = option.getString("label");
        JSONArray values = option.getJSONArray("values");
        // Each value maps to itself, to false and to its position. For example, values [A, B] give
        // intExtras {A=0, B=1}.
        for (int j = 0; j < values.length(); j++) {
            String value = values.getString(j);
            config.stringExtras.put(value, value);
            config.booleanExtras.put(value, false);
            config.intExtras.put(value, j);
        }
        // This runs after the loop so the loop cannot reset the default to false. With default A,
        // booleanExtras ends as {A=true, B=false}, and a default that is not among the values adds
        // an extra key.
        config.booleanExtras.put(config.url, true);
        return config;
    }
}
