package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.CommentListActivity;

/**
 * "More" link under the sixth comment of a detail page: opens the full comment list. The adapter
 * keeps the comment type ("team", "article", ...) in targetId and the commented item's id in
 * workId.
 */
final class LoadMoreClickListener implements View.OnClickListener {
    final DetailCommentAdapter adapter;

    LoadMoreClickListener(DetailCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, CommentListActivity.class);
        intent.putExtra("type", adapter.targetId);
        intent.putExtra("id", adapter.workId);
        adapter.context.startActivity(intent);
    }
}
