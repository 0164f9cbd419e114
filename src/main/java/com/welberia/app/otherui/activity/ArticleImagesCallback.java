package com.welberia.app.otherui.activity;

import android.view.View;
import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Receives the page script getImgs() result (the article's image URLs, which welberia://img/N
 * links index into) and, the page being finished, shows the screen.
 */
final class ArticleImagesCallback implements ValueCallback<String> {
    final ArticleWebViewClient client;

    ArticleImagesCallback(ArticleWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onReceiveValue(String value) {
        ArticleDetailActivity activity = client.activity;
        try {
            Object result = new JSONTokener(value).nextValue();
            // The script may hand the list back as a JSON string holding the array.
            if (result instanceof String) {
                result = new JSONTokener((String) result).nextValue();
            }
            if (result instanceof JSONArray) {
                JSONArray urls = (JSONArray) result;
                activity.images.clear();
                for (int i = 0; i < urls.length(); i++) {
                    activity.images.add(urls.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.pageFinished = true;
        if (activity.contentLoaded) {
            activity.loadingDialog.dismiss();
            activity.scrollView.scrollTo(1, 1);
            activity.root.setVisibility(View.VISIBLE);
        }
    }
}
