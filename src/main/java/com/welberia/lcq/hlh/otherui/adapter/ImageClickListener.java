package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ViewPagerActivity;

/**
 * Opens the picture viewer on all pictures of the work, starting at the tapped one. Picture rows
 * start at list index 3, so index - 3 is the position in picUrls.
 */
final class ImageClickListener implements View.OnClickListener {
    final WorkDetailAdapter adapter;
    final int index;

    ImageClickListener(WorkDetailAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ViewPagerActivity.class);
        intent.putExtra("list", adapter.picUrls);
        intent.putExtra("index", index - 3);
        adapter.context.startActivity(intent);
    }
}
