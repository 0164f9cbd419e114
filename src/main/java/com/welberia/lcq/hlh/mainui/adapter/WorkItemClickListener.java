/*
 * Click handler bound to one work item JSON object; it opens WorkDetailActivity and passes the
 * item's "_id" value as the "id" extra.
 */
package com.welberia.lcq.hlh.mainui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

final class WorkItemClickListener implements View.OnClickListener {

    final WorkListAdapter adapter;
    final JSONObject work;
    WorkItemClickListener(WorkListAdapter workListAdapter, JSONObject work) {
        adapter =workListAdapter;
        this.work = work;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built from the application context but started from the adapter's own
        // context.
        Intent intent = new Intent(adapter.context.getApplicationContext(), WorkDetailActivity.class);
        // The value is read under the "_id" key and delivered to the detail screen under the "id"
        // key.
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", work));
        adapter.context.startActivity(intent);
    }
}
