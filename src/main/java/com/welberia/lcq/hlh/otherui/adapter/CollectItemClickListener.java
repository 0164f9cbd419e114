package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ArticleDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * A row of my collected articles: opens ArticleDetailActivity with the article id (the row wraps the
 * article in "entry") under "id".
 */
final class CollectItemClickListener implements View.OnClickListener {
    final CollectArticleAdapter adapter;
    final JSONObject item;

    CollectItemClickListener(CollectArticleAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("entry._id", item));
        adapter.context.startActivity(intent);
    }
}
