/*
 * Tests the vendor list that a home-tab role tile opens, and provides helpers that other tests
 * reuse. openRole follows a tile from the launcher screen into the list. find and tap locate a
 * view by its exact text. pick drives a screen that was started for a result and hands that result
 * back. dragToEnd imitates a user drag so the list asks for its next page. The tests check
 * teamList order after sorting, filtering, paging to the end and a pull-to-refresh.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a role's vendors from the home tab's tiles (2/team/options, 2/team/list), with filter, sort and paging. */
@RunWith(RobolectricTestRunner.class)
public class TeamListActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    /** Taps a role tile on the home tab and opens the vendor list it starts. */
    static TeamListActivity openRole(int tile) throws Exception {
        // Starts from the launcher intent, so the tile is tapped on the app's real home screen.
        MainActivity main = Screens.start(Screens.launcherIntent());
        main.findViewById(tile).performClick();
        TeamListActivity list = Screens.start(shadowOf(main).getNextStartedActivity());
        // Polls until the list view is shown and holds at least one team, because callers index
        // row 0 straight after.
        Screens.waitFor(() -> list.activityWorklistRv.getVisibility() == View.VISIBLE && !list.teamList.isEmpty());
        Screens.settle();
        return list;
    }

    static List<String> names(TeamListActivity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.teamList.size(); i++) {
            names.add(list.teamList.get(i).optString("name"));
        }
        return names;
    }

    /** Taps the shown text, through the nearest view that takes taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up through the parents until one has a click listener, since the matched label
        // itself may take no taps.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // Searches depth-first: the view itself first, then each child in order, so the first
        // match in layout order wins. Returns null when no TextView's text equals the given text
        // exactly.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the tap starts for a result, lets the user act there, and hands its result back. */
    static void pick(Activity from, View button, String choice, int doneButton) throws Exception {
        Screens.pass(1000);
        button.performClick();
        // The recorded request keeps the started intent, which is used below to route the result
        // back to the starting activity.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = Screens.start(started.intent);
        Screens.settle();
        tap(screen.getWindow().getDecorView(), choice);
        // Runs pending work so the chosen option has taken effect before the done button is
        // tapped.
        Screens.idle();
        // A doneButton of 0 means tapping the choice alone finishes the screen, as with the sort
        // list. Otherwise the given confirm button is tapped.
        if (doneButton != 0) {
            screen.findViewById(doneButton).performClick();
        }
        // The screen must already be finishing, so its result code and intent are set before they
        // are passed back.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The user drags the list and lets it rest on its last row. */
    static void dragToEnd(RecyclerView list) throws Exception {
        // Scrolls to the last row and lets that settle, then moves one pixel so the list reports a
        // real scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        list.scrollBy(0, 1);
        // setScrollState is not public, so it is called through reflection. Going from dragging to
        // idle fires the scroll-state listeners the way the end of a real drag does.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void photographersFromTheHomeTabSortedFilteredAndOpened() throws Exception {
        TeamListActivity list = openRole(R.id.home_header_photographer_lay);

        assertEquals("摄影师", list.contentHeaderCenterText.getText().toString());
        assertEquals(Arrays.asList("光影婚纱摄影", "瞬间婚礼摄影"), names(list));
        List<String> shown = Screens.texts(list.activityWorklistRv);
        // Same rule as the shop page: 256 plus the store's collects, so with 2 collects the row
        // reads "关注：258".
        int follows = 256 + standin.ApiServer.start().collectCount("team", "t4");
        assertTrue(shown.toString(), shown.contains("评分：4.9  关注：" + follows + "  作品：6") && shown.contains("￥4999- 1.5万"));

        pick(list, list.activityWorklistSortLay, "关注最多", 0);
        Screens.waitFor(() -> names(list).equals(Arrays.asList("瞬间婚礼摄影", "光影婚纱摄影")));

        // The price filter needs its confirm button. Afterwards only one shop remains, and the
        // filter label turns primary red.
        pick(list, list.activityWorklistScreenLay, "10000以上", R.id.activity_select_btn_confirm);
        Screens.waitFor(() -> names(list).equals(Arrays.asList("光影婚纱摄影")));
        assertEquals(list.getResources().getColor(R.color.primary_red), list.screenTv.getCurrentTextColor());

        list.activityWorklistRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.team_list_lay).performClick();
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("t4", shop.getStringExtra("id"));

        list.contentHeaderRightImg.performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("team", search.getStringExtra("type"));
    }

    @Test
    public void theLastPageEndsTheList() throws Exception {
        TeamListActivity list = openRole(R.id.home_header_compere_lay);
        assertEquals(Arrays.asList("金话筒主持", "喜乐主持团队"), names(list));

        dragToEnd(list.activityWorklistRv);
        Screens.waitFor(() -> list.adapter.isEnd);
        Screens.settle();

        // After the drag the adapter is at its end, page is still 1 and the names are unchanged,
        // so the list had a single page.
        assertEquals(1, list.page);
        assertTrue(list.loading);
        assertEquals(Arrays.asList("金话筒主持", "喜乐主持团队"), names(list));

        // the user pulls the list down: it starts over from the first page, no longer at its end
        new RefreshHandler(list).onRefreshBegin(list.mPtrLayout);
        Screens.waitFor(() -> list.count == 0);
        assertFalse(list.adapter.isEnd);
        assertEquals(Arrays.asList("金话筒主持", "喜乐主持团队"), names(list));
    }
}
