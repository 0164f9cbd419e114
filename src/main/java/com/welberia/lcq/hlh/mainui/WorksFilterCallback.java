/*
 * Parses a filter-options response into WorksFragment state and then starts a list refresh. On
 * status 0, each entry of data.select becomes a ShareConfig appended to selectedFilters, and
 * data.sort fills the existing sortOption the same way. autoRefresh runs only after both are
 * filled. Any other status shows the server message, parse errors are printed, and b shows a toast
 * saying the server data could not be fetched.
 */
package com.welberia.lcq.hlh.mainui;

import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class WorksFilterCallback extends com.c.a.a.u {
    final WorksFragment fragment;

    WorksFilterCallback(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String response) {
        try {
            JSONObject resp = new JSONObject(response);
            if (resp.getInt("status") == 0) {
                JSONObject data = resp.getJSONObject("data");
                JSONArray select = data.getJSONArray("select");
                // selectedFilters is cleared first, so a repeated response replaces the previous
                // filter set instead of adding to it.
                this.fragment.selectedFilters.clear();
                for (int index = 0; select != null && index < select.length(); index++) {
                    ShareConfig config = new ShareConfig();
                    // The ShareConfig fields are reused: title holds key, subtitle holds mult, url
                    // holds the default value and imageUrl holds the label.
                    config.title = select.getJSONObject(index).getString("key");
                    config.subtitle = select.getJSONObject(index).getString("mult");
                    config.url = select.getJSONObject(index).getString("default");
                    config.imageUrl = select.getJSONObject(index).getString("label");

                    JSONArray rules = select.getJSONObject(index).getJSONArray("values");
                    // Each value maps to itself in stringExtras, to false in booleanExtras and to
                    // its index in intExtras; values [a, b] give intExtras a=0, b=1.
                    for (int i = 0; i < rules.length(); i++) {
                        String rule1 = rules.getString(i);
                        String rule2 = rules.getString(i);
                        config.stringExtras.put(rule1, rule2);
                        config.booleanExtras.put(rule1, false);
                        config.intExtras.put(rule1, i);
                    }
                    // Marks the default value as chosen; a default not among the values is added
                    // as an extra true entry.
                    config.booleanExtras.put(config.url, true);
                    this.fragment.selectedFilters.add(config);
                }

                JSONObject sort = data.getJSONObject("sort");
                this.fragment.sortOption.title = sort.getString("key");
                this.fragment.sortOption.subtitle = sort.getString("mult");
                this.fragment.sortOption.url = sort.getString("default");
                this.fragment.sortOption.imageUrl = sort.getString("label");

                // sortOption's maps are not cleared, so keys from an earlier response remain
                // unless the same key is written again.
                JSONArray rules = sort.getJSONArray("values");
                for (int i = 0; i < rules.length(); i++) {
                    String rule1 = rules.getString(i);
                    String rule2 = rules.getString(i);
                    this.fragment.sortOption.stringExtras.put(rule1, rule2);
                    this.fragment.sortOption.booleanExtras.put(rule1, false);
                    this.fragment.sortOption.intExtras.put(rule1, i);
                }
                this.fragment.sortOption.booleanExtras.put(this.fragment.sortOption.url, true);
                this.fragment.mPtrLayout.autoRefresh();
            } else {
                UiUtil.showToast(this.fragment.getContext(), resp.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(String error) {
        UiUtil.showToast(this.fragment.getContext(), "服务器数据获取失败");
    }
}
