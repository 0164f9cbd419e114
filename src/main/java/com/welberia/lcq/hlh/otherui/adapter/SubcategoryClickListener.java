package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * A row on the "work" page of my comments: opens the commented work, WorkDetailActivity with the
 * entry id under "id".
 */
final class SubcategoryClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final JSONObject item;

    SubcategoryClickListener(MyCommentAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, WorkDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("entry._id", item));
        adapter.context.startActivity(intent);
    }
}
