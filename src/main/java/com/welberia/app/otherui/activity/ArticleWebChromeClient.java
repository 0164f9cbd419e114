/*
 * Chrome client for ArticleDetailActivity's web view that writes each page console message to the
 * info log and then returns the default handling.
 */
package com.welberia.app.otherui.activity;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ArticleWebChromeClient extends WebChromeClient {

    // Fields
    final ArticleDetailActivity activity;

    // Constructors
    ArticleWebChromeClient(ArticleDetailActivity activity) {
        super();
        this.activity = activity;
    }

    // Public Methods
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i("ArticleDetialActivity", consoleMessage.message());
        // Returning super's result keeps the platform's own console handling.
        return super.onConsoleMessage(consoleMessage);
    }
}
