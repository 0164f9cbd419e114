package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.CommentListActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

/**
 * "More" link under the last comment of a work: opens the full comment list of the work.
 */
final class MoreCommentsListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;

    MoreCommentsListener(WorkDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommentListActivity.class);
        intent.putExtra("type", "work");
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", adapter.work));
        adapter.context.startActivity(intent);
    }
}
