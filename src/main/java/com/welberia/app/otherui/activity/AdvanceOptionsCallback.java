/*
 * Handles a response listing advance-booking time options for ServiceDetailActivity. a parses the
 * string as JSON and switches on its status: "0" appends each string of data.time to the
 * activity's options list and sets hasOptions, "4" clears the stored user info, and any other
 * status is ignored. b does nothing with its argument.
 */
package com.welberia.app.otherui.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.DeviceUtil;

final class AdvanceOptionsCallback extends u {
    final ServiceDetailActivity activity;

    AdvanceOptionsCallback(ServiceDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void b(String s)
    {
    }

    @Override
    public final void a(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            switch (DeviceUtil.getJsonValue("status", jsonobject))
            {
            case "0":
                JSONArray jsonarray = jsonobject.getJSONObject("data").getJSONArray("time");
                for (int i = 0; i < jsonarray.length(); i++)
                    activity.options.add(jsonarray.getString(i));
                activity.hasOptions = true;
                break;
            case "4":
                activity.appContext.clearUserInfo();
                break;
            default:
                break;
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
