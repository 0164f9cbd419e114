/*
 * Turns the filter-options reply into ShareConfig groups, one per entry of data.select. It then
 * replaces the activity's filterGroups, enables the first group and calls addFilterFragments. A
 * non-zero status shows the server message, and a JSON error shows a fixed toast through b.
 */
package com.welberia.app.otherui.activity;

import com.c.a.a.u;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

final class SelectResponseHandler extends u
{

    SelectResponseHandler(SelectActivity selectactivity)
    {
        super();
        activity = selectactivity;
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject object = new JSONObject(s);
            // A missing or non-numeric status throws and ends in b.
            if(object.getInt("status") == 0)
            {
                JSONArray selectArray = object.getJSONObject("data").getJSONArray("select");
                // The list is cleared once the whole reply is read so a second reply replaces the
                // options rather than adding to them.
                ArrayList<ShareConfig> groups = new ArrayList<ShareConfig>();
                for(int i = 0; selectArray != null && i < selectArray.length(); i++)
                {
                    ShareConfig shareconfig = new ShareConfig();
                    // The ShareConfig fields hold the entry's key, mult, default and label, in
                    // that order.
                    shareconfig.title = selectArray.getJSONObject(i).getString("key");
                    shareconfig.subtitle = selectArray.getJSONObject(i).getString("mult");
                    shareconfig.url = selectArray.getJSONObject(i).getString("default");
                    shareconfig.imageUrl = selectArray.getJSONObject(i).getString("label");
                    JSONArray jsonarray = selectArray.getJSONObject(i).getJSONArray("values");
                    // Each value maps to itself in stringExtras, to false in booleanExtras and to
                    // its index in intExtras. For values ["a","b","c"], intExtras becomes a→0,
                    // b→1, c→2, and a repeated value keeps its last index.
                    for(int j = 0; j < jsonarray.length(); j++)
                    {
                        String key = jsonarray.getString(j);
                        String value = jsonarray.getString(j);
                        shareconfig.stringExtras.put(key, value);
                        shareconfig.booleanExtras.put(key, Boolean.valueOf(false));
                        shareconfig.intExtras.put(key, Integer.valueOf(j));
                    }

                    // Marks the default value true. With default "b" above, only b is true; a
                    // default not among the values adds a true entry that has no string or index.
                    shareconfig.booleanExtras.put(shareconfig.url, Boolean.valueOf(true));
                    groups.add(shareconfig);
                }

                // groups is complete before this point, so a JSON error in any entry leaves the
                // previous filterGroups untouched.
                activity.filterGroups.clear();
                activity.filterGroups.addAll(groups);
                // An empty select array leaves no group enabled, but addFilterFragments is still
                // called.
                if(activity.filterGroups.size() > 0)
                    activity.filterGroups.get(0).enabled = true;
                activity.addFilterFragments();
            } else
            {
                UiUtil.showToast(activity, object.getString("message"));
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            b(s);
        }
    }

    @Override
    public final void b(String s)
    {
        UiUtil.showToast(activity, "\u670D\u52A1\u5668\u6570\u636E\u83B7\u53D6\u5931\u8D25");
    }

    final SelectActivity activity;
}
