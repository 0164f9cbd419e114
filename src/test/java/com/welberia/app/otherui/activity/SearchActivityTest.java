/*
 * Opens search from the works tab and checks the three result pages (works at 0, teams at 1,
 * articles at 2), the works list's paging footer and the search history. The history lives in the
 * "search" SharedPreferences as an int "size" plus entries keyed "0", "1" and so on, newest first.
 * The search helper types into the box and fires the keyboard's search action; results reads one
 * page's list from the pager adapter. saved reads the history back in key order so it can be
 * compared with a list.
 */
package com.welberia.app.otherui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.WorksFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.openWorksTab;
import static com.welberia.lcq.hlh.Screens.pass;
import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.rows;
import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.scrollToEnd;
import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: search works, teams and articles (2/search), with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    private static SharedPreferences history() {
        // The activity reads and writes this same file, so the test can seed the history and read
        // it back.
        return RuntimeEnvironment.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE);
    }

    /** Opens search from the works tab's search icon. */
    private static SearchActivity openSearch() throws Exception {
        WorksFragment works = openWorksTab();
        works.getView().findViewById(R.id.content_header_right_img).performClick();
        Intent intent = shadowOf(works.getActivity()).getNextStartedActivity();
        // From the works tab the type extra is "work", and the pager opens on page 0, the works.
        assertEquals("work", intent.getStringExtra("type"));
        SearchActivity search = Screens.start(intent);
        assertEquals(0, search.searchVp.getCurrentItem());
        return search;
    }

    /** Types a query and presses the keyboard's search key. */
    private static void search(SearchActivity search, String q) throws Exception {
        pass(1000);
        search.searchEdit.setText(q);
        // Firing IME_ACTION_SEARCH on the box acts like the keyboard's search key; settle lets the
        // replies arrive.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
    }

    /** The result list of a page: 0 works, 1 teams, 2 articles. */
    private static RecyclerView results(SearchActivity search, int page) {
        return (RecyclerView) ((FragmentPagerAdapter) search.searchVp.getAdapter()).getItem(page).getView().findViewById(R.id.dangqi_rv);
    }

    private static List<String> saved() {
        List<String> out = new ArrayList<>();
        // Reads keys 0 to size-1; with no "size" saved the loop does not run and the list is
        // empty.
        for (int i = 0; i < history().getInt("size", 0); i++) {
            out.add(history().getString(String.valueOf(i), null));
        }
        return out;
    }

    @Test
    public void searchFindsWorksTeamsAndArticlesPageByPage() throws Exception {
        SearchActivity search = openSearch();

        search(search, "婚礼");

        // The history list is hidden once results show.
        assertEquals(View.GONE, search.searchRv.getVisibility());
        RecyclerView works = results(search, 0);
        // The first page of works for this query holds ten titles.
        Screens.waitFor(() -> titles(works).size() == 10);
        assertEquals(Arrays.asList("海边的白色婚礼", "故宫红墙中式婚礼", "婚礼快剪视频", "温馨婚礼主持现场", "草坪婚礼跟拍"), titles(works).subList(0, 5));
        // the last page: the next one is empty, the list says there are no more
        scrollToEnd(works);
        assertEquals(10, titles(works).size());
        // Position 10 is the footer after the ten rows; the end image shown and "more" hidden mean
        // the next page came back empty.
        View footer = works.getLayoutManager().findViewByPosition(10);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.home_bottom_iv).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.home_bottom_more).getVisibility());

        search.tab2.performClick();
        Screens.idle();
        assertEquals(1, search.searchVp.getCurrentItem());
        // the three pages are asked at once; the team and article replies may come after the works'
        Screens.waitFor(() -> rows(results(search, 1)).size() == 5 && rows(results(search, 2)).size() == 9);
        List<String> teams = new ArrayList<>();
        for (List<String> row : rows(results(search, 1))) {
            teams.addAll(row);
        }
        assertTrue(teams.toString(), teams.containsAll(Arrays.asList("花语婚礼策划", "瞬间婚礼摄影", "流年婚礼摄像", "金话筒主持", "喜乐主持团队")));
        assertEquals(5, rows(results(search, 1)).size());
        List<String> articles = new ArrayList<>();
        for (List<String> row : rows(results(search, 2))) {
            articles.addAll(row);
        }
        assertTrue(articles.toString(), articles.containsAll(Arrays.asList("婚礼筹备时间表", "婚礼预算怎么分")));
        assertEquals(9, rows(results(search, 2)).size());

        assertEquals(Arrays.asList("婚礼"), saved());

        // clearing the box keeps the chosen tab; searching again, the works list is no longer at its end
        search.searchIvDel.performClick();
        Screens.idle();
        // Clearing the box leaves the pager on page 1, the teams tab chosen before.
        assertEquals(1, search.searchVp.getCurrentItem());
        search(search, "婚礼");
        Screens.waitFor(() -> titles(works).size() == 10);
        // A new search resets paging, so the footer at position 10 shows "more" again instead of
        // the end image.
        works.scrollToPosition(10);
        rows(works);
        View more = works.getLayoutManager().findViewByPosition(10);
        assertEquals(View.VISIBLE, more.findViewById(R.id.home_bottom_more).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.home_bottom_iv).getVisibility());
    }

    @Test
    public void historyKeepsSixAndClears() throws Exception {
        // Seeds six entries before the activity opens, so it shows them on start.
        SharedPreferences.Editor earlier = history().edit().putInt("size", 6);
        List<String> six = Arrays.asList("婚纱", "主持", "摄像", "跟妆", "酒店", "策划");
        for (int i = 0; i < 6; i++) {
            earlier.putString(String.valueOf(i), six.get(i));
        }
        earlier.commit();
        SearchActivity search = openSearch();
        List<String> shown = new ArrayList<>();
        for (List<String> row : rows(search.searchRv)) {
            shown.addAll(row);
        }
        assertEquals(six, shown);

        // an empty query is refused
        search(search, "");
        // The empty query brings a toast asking for a keyword, and the history stays as seeded.
        assertTrue(Screens.texts(ShadowToast.getLatestToast().getView()).contains("请输入搜索关键字"));
        assertEquals(six, saved());

        // a seventh query that matches nothing: empty pages, the oldest entry goes
        search(search, "火星");
        for (int page = 0; page < 3; page++) {
            RecyclerView list = results(search, page);
            Screens.waitFor(() -> rows(list).equals(Arrays.asList(Arrays.asList("暂无数据"))));
        }
        // The seventh entry goes to the front and only six are kept: the oldest, "策划", is dropped.
        assertEquals(Arrays.asList("火星", "婚纱", "主持", "摄像", "跟妆", "酒店"), saved());

        // an entry of the history searches again and moves to the front
        pass(1000);
        search.searchIvDel.performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, search.searchRv.getVisibility());
        rows(search.searchRv);
        // Child 2 is the third entry, "主持", since the history is now 火星, 婚纱, 主持; searching it
        // moves it to the front.
        search.searchRv.getChildAt(2).findViewById(R.id.history_lay).performClick();
        Screens.settle();
        assertEquals("主持", search.searchEdit.getText().toString());
        RecyclerView works = results(search, 0);
        Screens.waitFor(() -> titles(works).equals(Arrays.asList("温馨婚礼主持现场", "游轮婚礼主持", "中式婚礼主持", "户外婚礼主持花絮")));
        assertEquals(Arrays.asList("主持", "火星", "婚纱", "摄像", "跟妆", "酒店"), saved());

        // clearing the history
        search.searchIvDel.performClick();
        Screens.idle();
        rows(search.searchRv);
        // Child 6 comes after the six entries; its home_bottom_more is the clear-history control,
        // after which size is 0.
        search.searchRv.getChildAt(6).findViewById(R.id.home_bottom_more).performClick();
        Screens.idle();
        assertEquals(0, history().getInt("size", 0));
        rows(search.searchRv);
        // With no history, the list shows only its empty text.
        assertEquals(Arrays.asList("搜索记录为空"), Screens.texts(search.searchRv));
    }
}
