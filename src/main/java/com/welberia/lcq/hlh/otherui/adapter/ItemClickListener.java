package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * A row of my collected works: opens WorkDetailActivity with the work id (the row wraps the work in
 * "entry") under "id".
 */
final class ItemClickListener implements View.OnClickListener {
    final CollectWorkAdapter adapter;
    final JSONObject item;

    ItemClickListener(CollectWorkAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, WorkDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("entry._id", item));
        adapter.context.startActivity(intent);
    }
}
