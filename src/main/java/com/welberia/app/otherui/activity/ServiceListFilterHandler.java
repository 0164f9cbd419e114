/*
 * Parses the service list's filter and sort configuration from a JSON response into the activity's
 * filterList and sortOption, then sends message 0 to the activity's handler. Each filter entry and
 * the sort entry are stored as ShareConfig objects whose title, subtitle, url and imageUrl fields
 * hold the JSON fields "key", "mult", "default" and "label". b, a non-zero status and a parse
 * error each show a toast, close the loading dialog and make the list visible again. On success
 * this class neither closes the dialog nor shows the list.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.util.UiUtil;

final class ServiceListFilterHandler extends u {
    final ServiceListActivity activity;

    ServiceListFilterHandler(ServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        // After a failed request, b restores the list's visibility and removes the loading dialog
        // so the screen can be used again.
        UiUtil.showToast(this.activity, "服务器数据获取失败");
        UiUtil.dismissLoadingDialog();
        this.activity.activityWorklistRv.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(String response) {
        JSONArray selectArray;
        int index;
        try {
            JSONObject json = new JSONObject(response);
            if(json.getInt("status") == 0) {
                selectArray = json.getJSONObject("data").getJSONArray("select");
                // The filter list is rebuilt from scratch on each successful response, so repeated
                // loads do not duplicate entries.
                this.activity.filterList.clear();
                index = 0;
                while (selectArray != null) {
                    if (index >= selectArray.length()) {
                        break;
                    }

                    ShareConfig config = new ShareConfig();
                    config.title = selectArray.getJSONObject(index).getString("key");
                    config.subtitle = selectArray.getJSONObject(index).getString("mult");
                    config.url = selectArray.getJSONObject(index).getString("default");
                    config.imageUrl = selectArray.getJSONObject(index).getString("label");
                    JSONArray values = selectArray.getJSONObject(index).getJSONArray("values");
                    // Example: values ["a","b","c"] give stringExtras a→a, b→b, c→c, booleanExtras
                    // all false and intExtras a→0, b→1, c→2. A repeated value keeps the later
                    // index.
                    int valueIndex = 0;
                    while (valueIndex < values.length()) {
                        String value = values.getString(valueIndex);
                        String valueLabel = values.getString(valueIndex);
                        config.stringExtras.put(value, valueLabel);
                        config.booleanExtras.put(value, Boolean.valueOf(false));
                        config.intExtras.put(value, valueIndex);
                        ++valueIndex;
                    }

                    // The default value is then flagged true, so with default "b" booleanExtras
                    // becomes a=false, b=true, c=false. A default that is not among the values is
                    // added as an extra true entry.
                    config.booleanExtras.put(config.url, Boolean.valueOf(true));
                    this.activity.filterList.add(config);
                    ++index;
                }

                // sortOption's maps are not cleared here, so keys from an earlier response stay
                // unless the same key is written again.
                JSONObject sortJson = json.getJSONObject("data").getJSONObject("sort");
                this.activity.sortOption.title = sortJson.getString("key");
                this.activity.sortOption.subtitle = sortJson.getString("mult");
                this.activity.sortOption.url = sortJson.getString("default");
                this.activity.sortOption.imageUrl = sortJson.getString("label");
                JSONArray sortValues = sortJson.getJSONArray("values");
                int sortIndex = 0;
                while (sortIndex < sortValues.length()) {
                    String value = sortValues.getString(sortIndex);
                    String valueLabel = sortValues.getString(sortIndex);
                    this.activity.sortOption.stringExtras.put(value, valueLabel);
                    this.activity.sortOption.booleanExtras.put(value, Boolean.valueOf(false));
                    this.activity.sortOption.intExtras.put(value, sortIndex);
                    ++sortIndex;
                }

                this.activity.sortOption.booleanExtras.put(this.activity.sortOption.url, Boolean.valueOf(true));
                // Message 0 is sent only after both the filters and the sort option are filled, so
                // its handler sees complete data.
                this.activity.handler.sendEmptyMessage(0);
            }
            else {
                UiUtil.showToast(this.activity, json.getString("message"));
                UiUtil.dismissLoadingDialog();
                this.activity.activityWorklistRv.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException e) {
            // A JSONException midway can leave filterList cleared and only partly rebuilt. The
            // dialog is still closed and the list shown.
            e.printStackTrace();
            UiUtil.dismissLoadingDialog();
            this.activity.activityWorklistRv.setVisibility(View.VISIBLE);
        }
    }
}
