/*
 * Starts ArticleDetailActivity for one article, passing its "_id" as the "id" extra; the intent is
 * built with the host's context and launched through the host itself.
 */
package com.welberia.lcq.hlh.otherui.adapter;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.ArticleDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;

import org.json.JSONObject;

/**
 * 打开文章详情，文章的_id作为"id"传过去
 */
final class ArticleItemClickListener implements View.OnClickListener {
    final ArticleRvAdapter adapter;
    final JSONObject article;

    ArticleItemClickListener(ArticleRvAdapter adapter, JSONObject article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        // The article object is fixed when the listener is made, so each row opens its own
        // article.
        Intent intent = new Intent(adapter.host.getContext(), ArticleDetailActivity.class);
        intent.putExtra("id", DeviceUtil.getJsonValue("_id", article));
        adapter.host.startActivity(intent);
    }
}
