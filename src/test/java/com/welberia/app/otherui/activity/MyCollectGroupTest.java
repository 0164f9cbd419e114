/*
 * Robolectric tests that collect or follow items with the detail screens' buttons, then open the
 * "me" tab's collection and follows screens. They check that each tab lists the item and that its
 * row opens the matching detail screen with the item's id. The helpers chain in order: collect
 * waits until the ApiServer store records the collection, meTab selects the fourth bottom tab,
 * open clicks a me-tab row and launches the activity Robolectric recorded, and tab waits for one
 * pager page's list to load. The second test checks the empty follows list, then follows eight
 * shops and pages through them to the end.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.app.otherui.activity.CommentTest.post;
import static com.welberia.app.otherui.activity.CommentTest.scrollToEnd;
import static com.welberia.app.otherui.activity.CommentTest.shown;
import static com.welberia.app.otherui.activity.CommentTest.visible;
import static com.welberia.app.otherui.activity.CommentTest.logInNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 33: what the detail screens' collect and follow buttons toggled (collect/{type}/put) shows in "my collection"
 * (services, works, articles) and "my follows" (shops) from the "me" tab (MyCollectGroupActivity, collect/{type}/me);
 * a row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectGroupTest {

    @After
    public void close() throws Exception {
        // Closes the screens the test started, so each test begins with none open.
        Screens.closeAll();
    }

    /** Taps a detail screen's collect (or follow) button and waits until the server keeps it. */
    private static void collect(Class<?> detail, String id, String type) throws Exception {
        android.app.Activity screen = Screens.start(new Intent(app(), detail).putExtra("id", id));
        Screens.settle();
        // Any type other than service, work or article falls through to the team screen's button,
        // which is the follow button.
        int button = type.equals("service") ? R.id.service_detail_btn_collect : type.equals("work")
                ? R.id.work_detail_btn_collect : type.equals("article") ? R.id.tandian_btn_collect : R.id.team_detail_btn_collect;
        screen.findViewById(button).performClick();
        // The click's request is asynchronous, so the test polls the store for the logged-in
        // user's collection instead of asserting right after the click.
        standin.ApiStore store = ApiServer.start();
        Screens.waitFor(() -> store.isCollected(store.userOf(app().getToken()), type, id));
        Screens.settle();
    }

    /** The app on its "me" tab. */
    private static MainActivity meTab() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.main_bottom_bar)).getTabAt(3).select();
        Screens.idle();
        return main;
    }

    /** Opens "my collection" (me-tab row user_collect_work_lay) or "my follows" (user_business_lay). */
    private static MyCollectGroupActivity open(MainActivity main, int row) throws Exception {
        main.findViewById(row).performClick();
        // The row click only records the intent in the shadow, and Screens.start actually launches
        // it.
        return Screens.start(shadowOf(main).getNextStartedActivity());
    }

    /** The list of a tab once it has loaded. */
    private static RecyclerView tab(MyCollectGroupActivity screen, int index) throws Exception {
        // The wait covers two cases: the page fragment has no view yet, or its list is still
        // hidden while loading.
        Fragment page = ((FragmentPagerItemAdapter) screen.collectGroupVp.getAdapter()).getPage(index);
        Screens.waitFor(() -> page.getView() != null
                && page.getView().findViewById(R.id.dangqi_rv).getVisibility() == View.VISIBLE);
        return (RecyclerView) page.getView().findViewById(R.id.dangqi_rv);
    }

    /** Checks that a tab lists the title and that its row opens the detail with the id. */
    private static void rowOpens(MyCollectGroupActivity screen, int index, String title, Class<?> detail, String id)
            throws Exception {
        RecyclerView list = tab(screen, index);
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.contains(title));
        // Clicks the first visible row; with one collected item per tab, that row is the item just
        // checked.
        visible(list, R.id.tandian_list_lay).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void collectedAndFollowedItemsShowInTheirTabs() throws Exception {
        logInNewUser("13900000146");
        collect(ServiceDetailActivity.class, "s4", "service");
        collect(WorkDetailActivity.class, "w3", "work");
        collect(ArticleDetailActivity.class, "a3", "article");
        collect(TeamDetailActivity.class, "t4", "team");

        MainActivity main = meTab();
        MyCollectGroupActivity collected = open(main, R.id.user_collect_work_lay);
        assertEquals("我的收藏", ((android.widget.TextView) collected.findViewById(R.id.content_header_center_text)).getText().toString());
        // Tab positions follow this order: services 0, works 1, articles 2, which the rowOpens
        // calls below use.
        assertEquals(Arrays.asList("商家服务", "案例作品", "热门文章"), Screens.texts(collected.tabLayout));
        rowOpens(collected, 0, "外景婚纱照", ServiceDetailActivity.class, "s4");
        rowOpens(collected, 1, "森系新娘妆容", WorkDetailActivity.class, "w3");
        rowOpens(collected, 2, "婚纱照拍摄前的准备", ArticleDetailActivity.class, "a3");

        MyCollectGroupActivity followed = open(main, R.id.user_business_lay);
        // The follows screen has a single tab, for shops, so team t4 is checked at position 0.
        assertEquals(Arrays.asList("婚礼商家"), Screens.texts(followed.tabLayout));
        rowOpens(followed, 0, "光影婚纱摄影", TeamDetailActivity.class, "t4");
    }

    @Test
    public void aNewUserFollowsNoShopYetThenAllShopsToTheListsEnd() throws Exception {
        logInNewUser("13900000147");
        MainActivity main = meTab();
        MyCollectGroupActivity followed = open(main, R.id.user_business_lay);
        List<String> rows = shown(tab(followed, 0));
        assertEquals(Arrays.asList("暂无数据"), rows);

        // Follows shops t1 to t8 straight through the API rather than the detail screen, so the
        // list holds more than one load shows.
        for (int i = 1; i <= 8; i++) {
            post("collect/team/put", "target_id", "t" + i, "auth_token", app().getToken());
        }
        // Reopens the screen because the one already open loaded the empty list before these
        // follows existed.
        followed = open(main, R.id.user_business_lay);
        RecyclerView list = tab(followed, 0);
        rows = shown(list);
        assertEquals(rows.toString(), "喜乐主持团队", rows.get(0));
        // The last text is the footer saying more are loading, so the first load did not reach the
        // end.
        assertEquals("更多加载中...", rows.get(rows.size() - 1));
        scrollToEnd(list);
        // After scrolling, waits for the footer's end image home_bottom_iv, which the list shows
        // once no more pages remain.
        Screens.waitFor(() -> !shown(list).isEmpty() && visible(list, R.id.home_bottom_iv) != null);
        // Integer halving must give 8, so 16 or 17 texts are shown: two per shop row for all eight
        // shops.
        assertEquals(8, shown(list).size() / 2);
    }
}
