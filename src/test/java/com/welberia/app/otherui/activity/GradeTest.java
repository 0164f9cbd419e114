/*
 * Tests GradeActivity, the screen for rating a team with a text and a score. The first test opens
 * it from the shop's detail for a result, submits a rating, checks the comment the ApiServer
 * stored, hands the result back to the shop and looks for the text in the shop's comments and in
 * CommentListActivity. The second test checks that a missing text or a zero score each stops the
 * submit.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.toasted;
import static com.welberia.app.otherui.activity.CommentTest.shown;
import static com.welberia.app.otherui.activity.CommentTest.logInNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 30, the rating: GradeActivity (comment/team/create, a score of 1 to 5 with a text), opened by the shop's
 * detail; the rating shows in the detail's comments and in the shop's "all comments" (type "team").
 */
@RunWith(RobolectricTestRunner.class)
public class GradeTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    private static GradeActivity open(String teamId) throws Exception {
        // Starts the rating screen directly with the team id, not from the shop.
        return Screens.start(new Intent(app(), GradeActivity.class).putExtra("id", teamId));
    }

    @Test
    public void aRatingFromTheShopIsStoredWithItsScoreAndShowsInTheShopsComments() throws Exception {
        // Each test logs in a fresh user, so the comments it finds are its own.
        logInNewUser("13900000143");
        TeamDetailActivity shop = TeamDetailActivityTest.shown(Screens.start(
                new Intent(app(), TeamDetailActivity.class).putExtra("id", "t5")));
        shop.findViewById(R.id.team_detail_btn_chat).performClick();
        // The chat button starts the rating screen for a result, so the intent is read back as an
        // IntentForResult.
        ShadowActivity.IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
        GradeActivity screen = Screens.start(asked.intent);
        assertEquals("点评", screen.contentHeaderCenterText.getText().toString());
        screen.pinglunInput.setText("拍得很自然，服务周到");
        screen.pinglunRatingbar.setRating(4);
        screen.gradeSubmit.performClick();
        Screens.waitFor(screen::isFinishing);

        assertTrue(toasted("评论成功"));
        // Treats the first comment of team t5 as the rating just made.
        JSONObject stored = ApiServer.start().commentsOf("team", "t5").getJSONObject(0);
        assertEquals("拍得很自然，服务周到", stored.getJSONObject("content").getString("text"));
        assertEquals(4, stored.getJSONObject("content").getInt("score"));
        // The comment's user_id must be the server's _id for the user that owns the app's current
        // token.
        assertEquals(ApiServer.start().userOf(app().getToken()).getString("_id"), stored.getString("user_id"));
        // Robolectric does not deliver the result to the shop by itself, so it is passed back by
        // hand before the shop's comments are checked.
        shadowOf(shop).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.idle();
        assertTrue(shown(shop.teamDetailRvComment).contains("拍得很自然，服务周到"));

        CommentListActivity all = Screens.start(new Intent(app(), CommentListActivity.class)
                .putExtra("type", "team").putExtra("id", "t5"));
        // The list loads asynchronously; waitFor holds until at least one comment has arrived.
        Screens.waitFor(() -> !all.comments.isEmpty());
        // The new user's phone number is among the shown texts.
        assertTrue(shown(all.recyclerView).containsAll(Arrays.asList("13900000143", "拍得很自然，服务周到")));
    }

    @Test
    public void aRatingNeedsATextAndAScore() throws Exception {
        logInNewUser("13900000144");
        GradeActivity screen = open("t7");
        screen.pinglunRatingbar.setRating(5);
        // The text is checked first: a score of 5 does not help when the text is empty.
        screen.gradeSubmit.performClick();
        assertTrue(toasted("请输入评论内容"));

        screen.pinglunInput.setText("还不错");
        // A zero rating with a text gives the score toast.
        screen.pinglunRatingbar.setRating(0);
        screen.gradeSubmit.performClick();
        assertTrue(toasted("请进行评分"));
        // settle gives any request a submit might have started time to finish before the checks
        // that nothing was stored.
        Screens.settle();
        assertFalse(screen.isFinishing());
        assertEquals(0, ApiServer.start().commentsOf("team", "t7").length());
    }
}
