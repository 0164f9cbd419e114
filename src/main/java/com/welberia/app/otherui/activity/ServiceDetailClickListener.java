package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;

/**
 * Opens the service page, passing the sid from the detail JSON as a string extra.
 */
final class ServiceDetailClickListener
    implements android.view.View.OnClickListener
{

    ServiceDetailClickListener(ServiceAppointDetailHandler serviceappointdetailhandler)
    {
        handler = serviceappointdetailhandler;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(handler.activity, ServiceDetailActivity.class);
        try
        {
            // If sid is missing or not a number, the exception skips startActivity and nothing
            // opens.
            intent.putExtra("id", (new StringBuilder()).append(handler.activity.orderJson.getInt("sid")).toString());
            handler.activity.startActivity(intent);
            return;
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    final ServiceAppointDetailHandler handler;
}
