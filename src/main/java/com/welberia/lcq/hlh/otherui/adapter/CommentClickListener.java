package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.GradeActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * "立即评价" on a finished order row: rates the order's shop in GradeActivity, as the order detail
 * screen does (RateServiceListener).
 */
final class CommentClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final JSONObject order;

    CommentClickListener(MyOrderAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, GradeActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("service.team._id", order));
        adapter.context.startActivity(intent);
    }
}
