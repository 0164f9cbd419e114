package com.welberia.app.otherui.activity;

import android.view.View;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

/**
 * Loads the article's web_url HTML into the activity's WebView; the page-finished path
 * (ArticleWebViewClient, ArticleImagesCallback) then shows the screen.
 */
final class ArticleWebCallback extends u {
    final ArticleDetailHandler handler;
    final String url;

    ArticleWebCallback(ArticleDetailHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void b(String content) {
        UiUtil.showToast(handler.activity, "服务器数据获取失败");
        handler.activity.loadingDialog.dismiss();
        // 没有正文也显示文章的其余部分（标题、商家、评论）和返回键
        handler.activity.root.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(String html) {
        // The page URL is the base, so relative links and images resolve against the article site.
        handler.activity.tandianWeb.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        handler.activity.contentLoaded = true;
    }
}
