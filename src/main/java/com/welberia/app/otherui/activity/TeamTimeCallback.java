/*
 * Collects the selectable times for TeamDetailActivity from a reply whose status is compared as a
 * string. Status 0 appends each entry of data.time to optionList and sets hasOptions. Status 4
 * clears the stored user info through appContext, and other statuses change nothing.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welberia.lcq.hlh.util.DeviceUtil;

final class TeamTimeCallback extends com.c.a.a.u
{
    final TeamDetailActivity activity;

    TeamTimeCallback(TeamDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b(String response)
    {

    }

    @Override
    public final void a(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            switch (DeviceUtil.getJsonValue("status", jsonObject))
            {
                case "0":
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("time");
                    // Entries are added to whatever optionList already holds; it is not cleared
                    // here. A JSONException part way through keeps the entries already added but
                    // leaves hasOptions unset.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        this.activity.optionList.add(jsonArray.getString(i));
                    }
                    this.activity.hasOptions = true;
                    break;
                case "4":
                    this.activity.appContext.clearUserInfo();
                    break;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
