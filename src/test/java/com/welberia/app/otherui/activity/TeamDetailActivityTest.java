/*
 * Tests a shop's detail page, reached the way a user reaches it: the home tab's photographer tile,
 * then the vendor list, then its first row. openShop and shown are package helpers that other
 * tests reuse. They return only once the page's root is visible and pending work has settled.
 * Follow counts, comments and collected state are compared with the server's store, so expected
 * values follow the store rather than fixed numbers. One test edits a team record in the store and
 * restores it in a finally block.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ApiServer;
import standin.ApiStore;

import static com.welberia.lcq.hlh.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a shop's page (2/team/get), following it, calling and booking it, and its works. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** From the home tab's photographer tile, the first shop of the list (光影婚纱摄影, t4). */
    static TeamDetailActivity openShop() throws Exception {
        // Reuses the list test's helper, which waits until the list holds at least one team, so
        // row 0 exists here.
        TeamListActivity list = TeamListActivityTest.openRole(R.id.home_header_photographer_lay);
        list.activityWorklistRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.team_list_lay).performClick();
        // The tap only records the started intent. Starting that intent and passing the result
        // through shown gives the caller a page that has finished loading.
        return shown(Screens.start(shadowOf(list).getNextStartedActivity()));
    }

    static TeamDetailActivity shown(TeamDetailActivity shop) throws Exception {
        // Polls until the root view is shown, then settles pending work, so callers read filled
        // views rather than a page that is still loading.
        Screens.waitFor(() -> shop.root.getVisibility() == View.VISIBLE);
        Screens.settle();
        return shop;
    }

    static List<String> texts(TeamDetailActivity shop) {
        return Screens.texts(shop.activityTeamDetailScroll);
    }

    @Test
    public void aShopShowsItsWorksAndIsFollowedCalledAndBooked() throws Exception {
        logIn("13800000001", "secret123");
        TeamDetailActivity shop = openShop();

        assertEquals("光影婚纱摄影", shop.teamDetailTvName.getText().toString());
        assertEquals("上海·黄浦区", shop.teamDetailTvDescribe.getText().toString());
        ApiStore store = ApiServer.start();
        // The follow count shown is 256 plus the store's collect count for this team. With 3
        // collects the expected text is "259". Reading the count from the store makes the
        // expectation match whatever collects the store holds when the test runs.
        String follows = String.valueOf(256 + store.collectCount("team", "t4"));
        assertEquals(follows, shop.teamDetailTvCollect.getText().toString());
        assertEquals("4.9", shop.teamDetailTvComment.getText().toString());
        List<String> shown = texts(shop);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("成员", "1", "瞬间婚礼摄影", "外景婚纱照", "外滩夜景婚纱照",
                "电话:021-60000004\n地址：上海市黄浦区中山东一路18号", store.commentsOf("team", "t4").length() + "条评论")));
        assertEquals(View.VISIBLE, shop.teamDetailIvMap.getVisibility());

        // The user record is fetched before any tap, so the store's collected flag can be checked
        // for this exact user after each tap.
        JSONObject user = store.userOf(shop.appContext.getToken());
        shop.teamDetailBtnCollect.performClick();
        // Polls for the flag, so the toast and the counter are read only after the follow has been
        // handled.
        Screens.waitFor(() -> shop.isCollected);
        assertEquals(Arrays.asList("关注成功"), Screens.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(String.valueOf(Integer.parseInt(follows) + 1), shop.teamDetailTvCollect.getText().toString());
        assertTrue(store.isCollected(user, "team", "t4"));
        shop.teamDetailBtnCollect.performClick();
        // Waits on clickable as well as the flag, so the counter is read only once the button
        // takes taps again.
        Screens.waitFor(() -> !shop.isCollected && shop.clickable);
        assertEquals(follows, shop.teamDetailTvCollect.getText().toString());
        assertFalse(store.isCollected(user, "team", "t4"));

        shop.teamDetailBtnPhone.performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:021-60000004"), dial.getData());

        shop.teamDetailBtnBuy.performClick();
        Intent book = shadowOf(shop).getNextStartedActivity();
        assertEquals(CreateTeamAppointActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("t4", new JSONObject(book.getStringExtra("team")).getString("_id"));
    }

    @Test
    public void loggedOutFollowingAsksToLogInAndAMemberWithoutLocationOrCoordinatesHasNoMap() throws Exception {
        // Logs in a second user through the API helper and posts a comment on this team. The app
        // itself stays logged out, which the login prompt below confirms.
        String token = CommentTest.post("auth/login", "user", "13800000002", "password", "welcome88")
                .getJSONObject("data").getString("auth_token");
        CommentTest.post("comment/team/create", "auth_token", token, "target_id", "t4", "text", "布景很用心", "score", "5");
        TeamDetailActivity shop = openShop();
        // Records how many comments the first load listed. This proves the reload after login does
        // not append them a second time.
        int comments = shop.commentList.size();

        shop.teamDetailBtnCollect.performClick();
        Intent login = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(shop.isCollected);
        // logged in there, the page loads again and lists each comment once
        logIn("13800000001", "secret123");
        shadowOf(shop).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("result", "success"));
        Screens.resume(shop);
        // Waiting for the progress dialog to close means the reload has finished before the
        // comments are counted.
        Screens.waitFor(() -> !shop.progressDialog.isShowing());
        assertEquals(comments, shop.commentList.size());
        assertTrue(comments > 0);

        shop.teamDetailRvMember.findViewHolderForAdapterPosition(0).itemView.performClick();
        TeamDetailActivity member = shown(Screens.start(shadowOf(shop).getNextStartedActivity()));

        assertEquals("瞬间婚礼摄影", member.teamDetailTvName.getText().toString());
        assertEquals(View.GONE, member.teamDetailIvMap.getVisibility());
        assertEquals(View.GONE, member.teamDetailBtnPhone.getVisibility());

        // an address without coordinates: the page shows it, with no map
        JSONObject t5 = ApiServer.start().find("teams", "t5");
        t5.put("location", new JSONObject().put("name", "上海·黄浦区").put("address", "上海市黄浦区中山东一路18号"));
        try {
            shop.teamDetailRvMember.findViewHolderForAdapterPosition(0).itemView.performClick();
            TeamDetailActivity located = shown(Screens.start(shadowOf(shop).getNextStartedActivity()));
            assertEquals("上海·黄浦区", located.teamDetailTvDescribe.getText().toString());
            assertEquals(View.GONE, located.teamDetailIvMap.getVisibility());
        } finally {
            t5.remove("location");
        }
    }

    @Test
    public void viewAllOpensEveryWorkOfTheShopPageByPage() throws Exception {
        // Builds the expected titles from the store's works table, in table order, keeping only
        // this shop's works. The assertion then holds for whatever works the store contains.
        JSONArray works = ApiServer.start().table("works");
        List<String> ofShop = new ArrayList<>();
        for (int i = 0; i < works.length(); i++) {
            if (works.getJSONObject(i).getString("team").equals("t4")) {
                ofShop.add(works.getJSONObject(i).getString("title"));
            }
        }
        TeamDetailActivity shop = openShop();
        // The view-all control is found inside the row at adapter position 5. Tapping it starts
        // the full work list.
        shop.teamDetailRvWork.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.home_bottom_more).performClick();
        TeamDetailWorkListActivity all = Screens.start(shadowOf(shop).getNextStartedActivity());
        // Waits until the paged list holds as many items as the shop has works. The drag below
        // then waits for canLoadMore to turn false, so no page is still pending.
        Screens.waitFor(() -> all.items.size() == ofShop.size());
        Screens.settle();

        assertEquals("所有作品", all.contentHeaderCenterText.getText().toString());
        assertTrue(Screens.texts(all.activityWorklistRv).contains("外滩夜景婚纱照"));
        TeamListActivityTest.dragToEnd(all.activityWorklistRv);
        Screens.waitFor(() -> !all.canLoadMore);
        List<String> listed = new ArrayList<>();
        for (JSONObject work : all.items) {
            listed.add(work.getString("title"));
        }
        // Comparing with the store's list checks both that each work appears exactly once and that
        // paging kept the table order.
        assertEquals(ofShop, listed);
    }
}
