/*
 * Tests commenting on a work. Helpers post forms to the API server as another client would,
 * register and log in a fresh user, lay out a RecyclerView so its rows can be read, report a
 * scroll to the end and find a visible view by id. The first test seeds eleven comments and adds a
 * twelfth through CommentActivity, then hands the result back to WorkDetailActivity. It follows
 * the "more" link to CommentListActivity, pages through 10 and then 12 comments, and pulls to
 * refresh to reload the first page. The second test checks that an empty comment is refused and
 * that input is cut to 140 characters.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 30 and 31: a comment on a work from its detail (CommentActivity, comment/work/create) shows in the detail's
 * list and in "all comments" (CommentListActivity, comment/work/list, paged, pull to refresh) that the detail's
 * "more" link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    /** Posts a form to the stand-in server as another client would; returns its reply. */
    static JSONObject post(String endpoint, String... pairs) throws Exception {
        // Makes sure the server is running before the first connection; the returned instance is
        // not needed here.
        ApiServer.start();
        StringBuilder form = new StringBuilder();
        // Pairs are read as name, value, name, value, and an odd count fails on pairs[i + 1]. Only
        // values are URL-encoded. For example ("phone", "139", "code", "1 2") gives
        // "phone=139&code=1+2".
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // setDoOutput(true) together with writing a body makes HttpURLConnection send a POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.app.example/2/api/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner.next() return the whole body as one token; an empty
            // body would make next() throw NoSuchElementException.
            return new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** Registers a new user on the stand-in server (with the code it texts) and logs in as that user in the app. */
    static void logInNewUser(String phone) throws Exception {
        post("member/send_valid_sms", "phone", phone);
        String code = ApiServer.start().lastSms(phone).replaceAll("\\D", "");
        // The password is "pw" followed by the phone, so logIn below can derive the same value.
        post("member/registerByPhone", "phone", phone, "password", "pw" + phone, "code", code);
        logIn(phone, "pw" + phone);
    }

    /** Lays a list out tall enough for all its rows and returns what it shows. */
    static List<String> shown(RecyclerView list) {
        // RecyclerView binds rows only during layout; a 40000 px height leaves room for every row
        // of these lists, including the loading footer, so texts() can see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return Screens.texts(list);
    }

    /** The user scrolls a list to its end and lets it settle (the list's scroll listeners hear it). */
    static void scrollToEnd(RecyclerView list) throws Exception {
        shown(list);
        // Both dispatch methods are not public, so they are reached by reflection. Calling them
        // notifies the list's scroll listeners as a real scroll would, without moving any row.
        Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        Method state = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        scrolled.setAccessible(true);
        state.setAccessible(true);
        // Reports a 1 px downward scroll and then the idle state, in the order a finished user
        // scroll produces them.
        scrolled.invoke(list, 0, 1);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The shown view with this id under a view, or null. */
    static View visible(View view, int id) {
        // An invisible view hides its whole subtree, so the search stops there instead of
        // returning a hidden match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for a plain View. The
        // search is depth-first, so the first visible match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = visible(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes a comment on the comment screen the intent opens and submits it; returns the screen. */
    static CommentActivity comment(Intent intent, String text) throws Exception {
        CommentActivity screen = Screens.start(intent);
        screen.pinglunInput.setText(text);
        screen.gradeSubmit.performClick();
        // The screen finishing is taken as the sign that the comment was accepted.
        Screens.waitFor(screen::isFinishing);
        return screen;
    }

    @Test
    public void aCommentOnAWorkShowsInItsDetailAndInAllComments() throws Exception {
        logInNewUser("13900000141");
        for (int i = 1; i <= 11; i++) {
            // Eleven comments are seeded directly; with the one added through the screen the
            // detail should read "12 条评论", and the full list needs two pages of 10.
            assertEquals(0, post("comment/work/create", "target_id", "w4", "text", "第" + i + "条", "auth_token", app().getToken())
                    .getInt("status"));
        }
        WorkDetailActivity detail = Screens.start(new Intent(app(), WorkDetailActivity.class).putExtra("id", "w4"));
        Screens.waitFor(() -> detail.root.getVisibility() == View.VISIBLE);

        detail.workDetailBtnChat.performClick();
        // The comment screen was started for a result, and its result intent is handed back to the
        // detail further down.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        CommentActivity screen = comment(asked.intent, "外滩的夜景真美");
        assertTrue(toasted("评论成功"));
        // Index 0 holds the comment just written, so the server returns the newest first.
        JSONObject stored = ApiServer.start().commentsOf("work", "w4").getJSONObject(0);
        assertEquals("外滩的夜景真美", stored.getJSONObject("content").getString("text"));
        assertEquals(ApiServer.start().userOf(app().getToken()).getString("_id"), stored.getString("user_id"));

        // Delivers CommentActivity's result to the detail as Android would when the user returns
        // to it.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        List<String> rows = shown(detail.workDetailRv);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("13900000141", "刚刚", "外滩的夜景真美", "第11条", "12 条评论")));

        visible(detail.workDetailRv, R.id.item_comment_btn_more).performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals("work", more.getStringExtra("type"));
        CommentListActivity all = Screens.start(more);
        // The first page holds 10 comments, newest first, so it runs from the new comment down to
        // "第3条" and ends with the loading footer.
        Screens.waitFor(() -> all.comments.size() == 10);
        assertEquals("外滩的夜景真美", all.comments.get(0).getJSONObject("content").getString("text"));
        assertTrue(shown(all.recyclerView).containsAll(java.util.Arrays.asList("外滩的夜景真美", "第3条", "更多加载中...")));

        scrollToEnd(all.recyclerView);
        // The second page brings the last two, which puts the oldest seeded comment, "第1条", at
        // index 11.
        Screens.waitFor(() -> all.comments.size() == 12);
        assertEquals("第1条", all.comments.get(11).getJSONObject("content").getString("text"));
        scrollToEnd(all.recyclerView);
        // A further scroll finds nothing more, so the adapter marks all comments loaded and the
        // footer disappears.
        Screens.waitFor(() -> all.adapter.allLoaded);
        assertFalse(shown(all.recyclerView).contains("更多加载中..."));

        post("comment/work/create", "target_id", "w4", "text", "再来一条", "auth_token", app().getToken());
        // the user pulls the list down: the layout hands the pull to the screen's refresh handler
        new CommentListRefreshListener(all).onRefreshBegin(all.mPtrLayout);
        // After the refresh the list is back to a single page of 10, headed by the comment posted
        // just before.
        Screens.waitFor(() -> all.comments.size() == 10 && all.comments.get(0).toString().contains("再来一条"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndALongOneCutTo140() throws Exception {
        logInNewUser("13900000142");
        Intent intent = new Intent(app(), CommentActivity.class).putExtra("id", "w3").putExtra("type", "work");
        CommentActivity screen = Screens.start(intent);
        // Freshly opened, the counter shows the full 140-character allowance.
        assertEquals("还可输入140个字", screen.pinglunMsg.getText().toString());
        screen.gradeSubmit.performClick();
        // Lets pending work run before the toast is checked and the server is checked for an empty
        // comment table.
        Screens.settle();
        assertTrue(toasted("请输入评论内容"));
        assertFalse(screen.isFinishing());
        assertEquals(0, ApiServer.start().commentsOf("work", "w3").length());

        StringBuilder text = new StringBuilder();
        // 15 repeats of an 11-character sentence give 165 characters, 25 more than the limit.
        for (int i = 0; i < 15; i++) {
            text.append("这场婚礼的布置很用心。");
        }
        screen.pinglunInput.setText(text);
        assertEquals("还可输入0个字", screen.pinglunMsg.getText().toString());
        // Input past the limit is cut to its first 140 characters, which is also exactly what is
        // stored.
        assertEquals(text.substring(0, 140), screen.pinglunInput.getText().toString());
        screen.gradeSubmit.performClick();
        Screens.waitFor(screen::isFinishing);
        JSONArray stored = ApiServer.start().commentsOf("work", "w3");
        assertEquals(text.substring(0, 140), stored.getJSONObject(0).getJSONObject("content").getString("text"));
    }
}
