/*
 * Starts ServiceDetailActivity with a service id under "id". Each constructor pulls that id out of
 * its row's JSON once, so a tap only builds and fires the intent. Both constructors keep the
 * adapter's context rather than the adapter itself.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ServiceDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * 打开服务详情，服务的_id作为"id"传过去（收藏列表的一行把服务包在entry里）
 */
final class ServiceItemClickListener implements View.OnClickListener {
    final Context context;
    final String serviceId;

    ServiceItemClickListener(ServiceListAdapter adapter, JSONObject service) {
        this.context = adapter.context;
        this.serviceId = DeviceUtil.getJsonValue("_id", service);
    }

    /**
     * Collection rows use the path "entry._id" where plain service rows use "_id".
     */
    ServiceItemClickListener(CollectServiceAdapter adapter, JSONObject item) {
        this.context = adapter.context;
        this.serviceId = DeviceUtil.getJsonValue("entry._id", item);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("id", serviceId);
        context.startActivity(intent);
    }
}
