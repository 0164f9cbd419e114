/*
 * Opens WorkAppointDetailActivity for an inquiry, reading the order's "id" from its JSON only when
 * the button is tapped.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkAppointDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "查看详情" once the fee has been sent back: opens the inquiry's detail screen.
 */
final class InquiryDetailClickListener implements View.OnClickListener {
    final WorkAppointFragmentAdapter adapter;
    final JSONObject order;

    InquiryDetailClickListener(WorkAppointFragmentAdapter adapter, JSONObject order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // getInt throws JSONException when "id" is missing or not a number. In that case the stack
        // trace is printed and no screen opens.
        try {
            Intent intent = new Intent(adapter.context, WorkAppointDetailActivity.class);
            intent.putExtra("id", order.getInt("id"));
            adapter.context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
