package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ArticleDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * A row on the "article" page of my comments: opens the commented article, ArticleDetailActivity
 * with the entry id under "id".
 */
final class CategoryClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final JSONObject item;

    CategoryClickListener(MyCommentAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("entry._id", item));
        adapter.context.startActivity(intent);
    }
}
