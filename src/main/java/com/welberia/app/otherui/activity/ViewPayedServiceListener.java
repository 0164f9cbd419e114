/*
 * Opens ServiceDetailActivity for the ordered service. OrderDetailHandler puts it on the pay
 * button for paid orders.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.view.View;

import com.welberia.lcq.hlh.util.DeviceUtil;

final class ViewPayedServiceListener implements View.OnClickListener {
    final OrderDetailHandler detailHandler;

    ViewPayedServiceListener(OrderDetailHandler handler) {
        this.detailHandler = handler;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.detailHandler.activity, ServiceDetailActivity.class);
        // service._id is read from orderJson when clicked and sent as the "id" extra, so a refresh
        // before the click changes the id passed.
        intent.putExtra("id", DeviceUtil.getJsonValue("service._id", this.detailHandler.activity.orderJson));
        this.detailHandler.activity.startActivity(intent);
    }
}
