/*
 * Opens the blog link through the article-detail helper and checks that CommonWebActivity shows
 * the fetched page with loadDataWithBaseURL. The link must be kept as the base URL, and a
 * stylesheet link from the app's assets must be added just before the closing head tag.
 */
package com.welberia.app.otherui.activity;

import android.webkit.WebView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: a web page from an article's link; the help page is fetched and given the app's stylesheet. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void theHelpPageOpensWithTheAppsStylesheet() throws Exception {
        CommonWebActivity page = ArticleDetailActivityTest.openLink("http://blog.app.example/");
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.common_web));
        // The page is fetched asynchronously, so the test waits until the WebView has been given
        // data.
        Screens.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);

        assertEquals("http://blog.app.example/", web.getLastLoadDataWithBaseURL().baseUrl);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The exact string requires the link tag to be followed by a newline and then </head>.
        assertTrue(html.contains("<link href=\"file:///android_asset/font.css\" rel=\"stylesheet\" type=\"text/css\" />\n</head>"));
        assertTrue(html.contains("婚礼筹备时间表"));
    }
}
