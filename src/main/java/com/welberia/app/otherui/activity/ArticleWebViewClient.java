/*
 * Drives the article WebView held in ArticleDetailActivity.tandianWeb. When a page finishes, the
 * view is resized to its content and the page's getImgs() function is called, with any result
 * going to ArticleImagesCallback. Every link the page tries to open is intercepted. Links in the
 * app's own scheme open a native detail screen, and web links open in CommonWebActivity, so the
 * WebView never loads a link itself.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

final class ArticleWebViewClient extends WebViewClient
{

    final ArticleDetailActivity activity;

    ArticleWebViewClient(ArticleDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        // Setting the height to WRAP_CONTENT after the load lets the view grow to the finished
        // page's height. The layout params must be LinearLayout ones, or the cast fails.
        if (activity.tandianWeb != null)
        {
            LinearLayout.LayoutParams params
                    = (LinearLayout.LayoutParams) activity.tandianWeb.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            activity.tandianWeb.setLayoutParams(params);
        }
        // evaluateJavascript needs API 19. Only versions above KITKAT use it and receive the
        // script's return value; KITKAT and older run the same call through loadUrl, which
        // delivers no result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        {
            activity.tandianWeb.evaluateJavascript("javascript:getImgs()",
                    new ArticleImagesCallback(this));
        }
        else
        {
            activity.tandianWeb.loadUrl("javascript:getImgs()");
        }
        activity.tandianWeb.getSettings().setLoadsImagesAutomatically(true);

        super.onPageFinished(view, url);

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Log.i("ArticleDetailActivity", "new url = " + url);
        Uri uri = Uri.parse(url);
        // Links in the app's own scheme are dispatched on their authority, and the path after its
        // leading slash is the argument. For example, authority team with path /42 opens
        // TeamDetailActivity with id 42. Unknown authorities do nothing.
        if (uri.getScheme().equals("welberia"))
        {
            switch (uri.getAuthority())
            {
                case "img":
                    Intent intent = new Intent(activity, ViewPagerActivity.class);
                    intent.putExtra("list", activity.images);
                    // The img path must be a decimal index into activity.images; for example, path
                    // /3 opens the pager at index 3.
                    intent.putExtra("index", Integer.parseInt(uri.getPath().substring(1)));
                    activity.startActivity(intent);
                    break;
                case "team":
                    Intent intent1 = new Intent(activity, TeamDetailActivity.class);
                    intent1.putExtra("id", uri.getPath().substring(1));
                    activity.startActivity(intent1);
                    break;
                case "servers":
                    Intent intent2 = new Intent(activity, ServiceDetailActivity.class);
                    intent2.putExtra("id", uri.getPath().substring(1));
                    activity.startActivity(intent2);
                    break;
                case "work":
                    Intent intent3 = new Intent(activity, WorkDetailActivity.class);
                    intent3.putExtra("id", uri.getPath().substring(1));
                    activity.startActivity(intent3);
                    break;
                case "article":
                    Intent intent4 = new Intent(activity, ArticleDetailActivity.class);
                    intent4.putExtra("id", uri.getPath().substring(1));
                    activity.startActivity(intent4);
                    break;
            }
        }
        else if (uri.getScheme().equals("likewedhttp"))
        {
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("url", "http:" + uri.getSchemeSpecificPart());
            activity.startActivity(intent);
        }
        else if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))
        {//http协议
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
        // Returning true for every URL, including unmatched schemes, stops the WebView from
        // loading it itself.
        return true;
    }
}
