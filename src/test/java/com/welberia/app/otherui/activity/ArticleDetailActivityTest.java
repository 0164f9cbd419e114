/*
 * Robolectric tests for ArticleDetailActivity, opened from the find tab through FindFragmentTest.
 * The app hands the page HTML to its WebView through loadDataWithBaseURL, and ShadowWebView
 * records the call. finishPage plays the WebView's side: it fires onPageFinished, checks that the
 * app asks for javascript:getImgs(), and answers with the page's image sources. tap passes a link
 * to shouldOverrideUrlLoading and returns the intent of any screen started. The tests check the
 * header fields, routing of each link kind, collecting after login, comment counts, a page that
 * fails to load and an unknown link kind. The static helpers are shared with other tests.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.FindFragmentTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12 (article detail: its page, links, collect, comment, map and team) and job 13 (image pager, web pages). */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Opens the find tab, then the article of the given category's first row. */
    static ArticleDetailActivity openFirstArticle(int category) throws Exception {
        // FindFragmentTest returns the intent its first row starts, and that intent is launched
        // here.
        return Screens.start(FindFragmentTest.openFirstArticle(category));
    }

    /** Plays the WebView's part once the app has handed it the page: the page loads, its script lists the images. */
    static String finishPage(ArticleDetailActivity article) throws Exception {
        ShadowWebView web = shadowOf(article.tandianWeb);
        // The page is handed to the WebView after a network reply, so the test waits until a load
        // has been recorded.
        Screens.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The base URL of the load is passed as the finished page's URL, as a real WebView would
        // report it.
        web.getWebViewClient().onPageFinished(article.tandianWeb, web.getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("javascript:getImgs()", web.getLastEvaluatedJavascript());
        JSONArray images = new JSONArray();
        // Captures each img src in page order, so the n-th image of the page is entry n of the
        // answer; the first article yields two images.
        for (Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html); img.find(); ) {
            images.put(img.group(1));
        }
        // The JSON text of the array is given to the callback, as the result of the script
        // evaluation would be.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(images.toString());
        // Idled so that work the callback posts runs before the caller checks the result.
        Screens.idle();
        return html;
    }

    static List<String> links(String html) {
        List<String> out = new ArrayList<>();
        // Returns every href in page order, so the expected link list also checks the order.
        for (Matcher a = Pattern.compile("<a href=\"([^\"]+)\"").matcher(html); a.find(); ) {
            out.add(a.group(1));
        }
        return out;
    }

    /** Taps a link of the page, as the WebView hands it to the app, and returns the screen it starts (or null). */
    static Intent tap(ArticleDetailActivity article, String link) {
        WebViewClient client = shadowOf(article.tandianWeb).getWebViewClient();
        // True means the app handles the link itself and the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(article.tandianWeb, link));
        // Null when the link started no screen, which is how an unknown link kind is detected.
        return shadowOf(article).getNextStartedActivity();
    }

    /** Opens the first article of the find tab and taps a link of its page; the screen it starts. */
    static <T extends android.app.Activity> T openLink(String link) throws Exception {
        ArticleDetailActivity article = openFirstArticle(0);
        finishPage(article);
        return Screens.start(tap(article, link));
    }
    @Test
    public void anArticleOpensWithItsPageAndItsLinksOpenTheirScreens() throws Exception {
        ArticleDetailActivity article = openFirstArticle(0);
        String html = finishPage(article);

        assertEquals(View.VISIBLE, article.root.getVisibility());
        assertEquals("婚礼攻略文章", article.tandianHeaderText.getText().toString());
        assertEquals("婚礼筹备时间表", article.tandianTvTitle.getText().toString());
        // The read count varies between runs, so it is matched as any number, while the 12
        // collections and 0 comments are fixed.
        assertTrue(article.tandianTvDesc.getText().toString().matches("\\d+次阅.*12收藏.*0评论"));
        assertEquals("花语婚礼策划", article.tandianTvTeamName.getText().toString());
        assertEquals("文字：小佳", article.tandianTvTextFrom.getText().toString());
        assertTrue(html.contains("从提前一年订酒店"));
        assertEquals(Arrays.asList("http://img.sampleapp.example/articles/a1/0.png", "http://img.sampleapp.example/articles/a1/1.png"),
                article.images);

        assertEquals(Arrays.asList("welberia://img/0", "welberia://img/1", "welberia://team/t1", "welberia://servers/s1",
                "welberia://work/w1", "welberia://article/a2", "http://blog.app.example/"), links(html));
        // Tapping the second image opens the pager with the whole image list and index 1, so it
        // starts on that image.
        Intent images = tap(article, "welberia://img/1");
        assertEquals(ViewPagerActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(article.images, images.getSerializableExtra("list"));
        assertEquals(1, images.getIntExtra("index", -1));
        // Each row holds a link, the simple name of the screen it must open, and the id it must
        // pass.
        String[][] screens = {{"welberia://team/t1", "TeamDetailActivity", "t1"}, {"welberia://servers/s1", "ServiceDetailActivity", "s1"},
                {"welberia://work/w1", "WorkDetailActivity", "w1"}, {"welberia://article/a2", "ArticleDetailActivity", "a2"}};
        for (String[] s : screens) {
            Intent next = tap(article, s[0]);
            // The expected class name is built from this test's package, which is also the package
            // of the screens.
            assertEquals(getClass().getPackage().getName() + "." + s[1], next.getComponent().getClassName());
            assertEquals(s[2], next.getStringExtra("id"));
        }
        Intent web = tap(article, "http://blog.app.example/");
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://blog.app.example/", web.getStringExtra("url"));

        article.tandianBtnToTeam.performClick();
        // The team button opens the same team as the page's team link, t1.
        assertEquals("t1", shadowOf(article).getNextStartedActivity().getStringExtra("id"));
        article.tandianIvMap.performClick();
        Intent map = shadowOf(article).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the team's name to label the place.
        assertEquals("花语婚礼策划", map.getStringExtra("name"));
    }

    @Test
    public void collectAfterLoggingInThenCancelAndWriteAComment() throws Exception {
        // The first row of category 2 is article a4, and the title check below confirms it.
        ArticleDetailActivity article = openFirstArticle(2);
        finishPage(article);
        assertEquals("婚宴酒店挑选要点", article.tandianTvTitle.getText().toString());

        article.tandianBtnCollect.performClick();
        // With nobody logged in, collecting opens the login screen instead of sending a request.
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Screens.start(next);
        login.loginEtPhone.setText("13800000001");
        login.loginEtPassword.setText("secret123");
        login.loginBtnSubmit.performClick();
        Screens.waitFor(login::isFinishing);
        // The logged-in user is looked up on the server by its token, so the collection can be
        // checked on the server side too.
        JSONObject user = ApiServer.start().userOf(app().getToken());

        article.tandianBtnCollect.performClick();
        Screens.waitFor(() -> article.isCollected);
        assertTrue(toasted("收藏成功"));
        // The summary count goes from 3 to 4 when collected and back to 3 when the collection is
        // cancelled.
        assertTrue(article.tandianTvDesc.getText().toString().contains("4收藏"));
        assertTrue(ApiServer.start().isCollected(user, "article", "a4"));

        article.tandianBtnCollect.performClick();
        Screens.waitFor(() -> !article.isCollected);
        assertTrue(toasted("取消收藏成功"));
        assertTrue(article.tandianTvDesc.getText().toString().contains("3收藏"));
        assertFalse(ApiServer.start().isCollected(user, "article", "a4"));

        article.tandianBtnChat.performClick();
        Intent comment = shadowOf(article).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("a4", comment.getStringExtra("id"));
        assertEquals("article", comment.getStringExtra("type"));
    }

    @Test
    public void twoCommentsCountTwiceInTheSummaryAsInTheLabel() throws Exception {
        // Logs in with an account made for this test before the comments are written.
        CommentTest.logInNewUser("13900000121");
        ArticleDetailActivity article = openFirstArticle(2);
        finishPage(article);
        for (String text : new String[]{"酒店清单很实用", "停车位也要看"}) {
            article.tandianBtnChat.performClick();
            // The comment screen is opened for a result, and receiveResult delivers that screen's
            // result intent back to the article as the system would.
            ShadowActivity.IntentForResult asked = shadowOf(article).getNextStartedActivityForResult();
            CommentActivity screen = CommentTest.comment(asked.intent, text);
            shadowOf(article).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        }

        // The expected count is taken from the server's comments for a4, so comments already there
        // are counted too.
        int comments = ApiServer.start().commentsOf("article", "a4").length();
        assertEquals(comments + "条评论", article.tandianTvCommentNum.getText().toString());
        assertTrue(article.tandianTvDesc.getText().toString(), article.tandianTvDesc.getText().toString().endsWith(comments + "评论"));
    }

    @Test
    public void aPageThatFailsToLoadLeavesTheRestOfTheArticle() throws Exception {
        // The server record is edited in place, and finally restores it so later tests see the
        // original page link.
        JSONObject record = ApiServer.start().find("articles", "a4");
        record.put("web_url", "http://www.sampleapp.example/articles/removed.html");
        try {
            ArticleDetailActivity article = openFirstArticle(2);
            Screens.waitFor(() -> toasted("服务器数据获取失败"));

            // No page was handed to the WebView, yet the dialog is closed and the article's own
            // fields still show.
            assertNull(shadowOf(article.tandianWeb).getLastLoadDataWithBaseURL());
            assertFalse(article.loadingDialog.isShowing());
            assertEquals(View.VISIBLE, article.root.getVisibility());
            assertEquals("婚宴酒店挑选要点", article.tandianTvTitle.getText().toString());
        } finally {
            record.remove("web_url");
        }
    }

    @Test
    public void aLinkOfAnUnknownKindOpensNothing() throws Exception {
        ArticleDetailActivity article = openFirstArticle(2);
        finishPage(article);

        // The app still claims the link, but no screen is started and the article stays open.
        assertNull(tap(article, "welberia://coupon/1"));
        assertFalse(article.isFinishing());
        // the app's own web scheme opens its page over http
        assertEquals("http://blog.app.example/", tap(article, "likewedhttp://blog.app.example/").getStringExtra("url"));
    }
}
