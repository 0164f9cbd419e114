package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;

/**
 * Opens the service page, passing the service's _id from the detail JSON as the id extra.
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
            // If the service is missing, the exception skips startActivity and nothing
            // opens.
            intent.putExtra("id", handler.activity.orderJson.getJSONObject("service").getString("_id"));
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
