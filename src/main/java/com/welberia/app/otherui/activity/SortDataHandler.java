/*
 * Loads the sort options for SortActivity from a JSON response into its sortOption and refreshes
 * sortAdapter. The "key", "mult", "default" and "label" fields go into title, subtitle, url and
 * imageUrl, and each entry of "values" is entered into the three extras maps. A non-zero status
 * shows the server's message, and b, also used for parse errors, shows a generic failure toast.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

final class SortDataHandler extends u {
    final SortActivity activity;

    SortDataHandler(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(String response) {
        UiUtil.showToast(this.activity, "服务器数据获取失败");
    }

    @Override
    public final void a(String response) {
        JSONArray values;
        int index;
        try {
            JSONObject json = new JSONObject(response);
            if(json.getInt("status") == 0) {
                // json is reassigned only inside the branch that returns, so the message read
                // after it still comes from the top-level object.
                json = json.getJSONObject("data").getJSONObject("sort");
                this.activity.sortOption.title = json.getString("key");
                this.activity.sortOption.subtitle = json.getString("mult");
                this.activity.sortOption.url = json.getString("default");
                this.activity.sortOption.imageUrl = json.getString("label");
                values = json.getJSONArray("values");
                index = 0;
                while (index < values.length()) {
                    String value = values.getString(index);
                    String valueLabel = values.getString(index);
                    this.activity.sortOption.stringExtras.put(value, valueLabel);
                    this.activity.sortOption.booleanExtras.put(value, Boolean.valueOf(false));
                    this.activity.sortOption.intExtras.put(value, index);
                    ++index;
                }

                // The default value is flagged true after every value was set false; for example,
                // values ["a","b"] with default "b" give a=false, b=true.
                this.activity.sortOption.booleanExtras.put(this.activity.sortOption.url, Boolean.valueOf(true));
                this.activity.sortAdapter.notifyDataSetChanged();
                return;
            }

            UiUtil.showToast(this.activity, json.getString("message"));
        }
        catch (JSONException e) {
            e.printStackTrace();
            // A parse error takes the same path as a failed request, so only the generic toast is
            // shown, and sortOption may already be partly filled.
            b(e.getMessage());
        }
    }
}
