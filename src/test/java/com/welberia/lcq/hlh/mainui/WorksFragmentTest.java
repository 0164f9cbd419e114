/*
 * Tests the second tab, WorksFragment, against the works the test API server holds: the first page
 * and paging to the end, opening a work, sorting through SortActivity, filtering through
 * SelectActivity, and changing city through CityActivity. openWorksTab() waits for the first page.
 * rows() lays a list out tall enough to bind every row and reads each row's texts, and titles()
 * keeps the first text of each row. roundTrip() plays a startActivityForResult exchange by hand:
 * it starts the requested screen, lets a callback act on it, and delivers its result back. close()
 * clears the saved city so each test starts from the default "全国".
 */
package com.welberia.lcq.hlh.mainui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welberia.app.otherui.activity.CityActivity;
import com.welberia.app.otherui.activity.SelectActivity;
import com.welberia.app.otherui.activity.SortActivity;
import com.welberia.app.otherui.activity.WorkDetailActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.base.AppContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 5: the works tab lists, filters and sorts works and changes city, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorksFragmentTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
        // The city test saves Beijing's id and name. Clearing both keeps the next test on "全国".
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.saveConfig("city_id", "");
        app.saveConfig("city_name", "");
    }

    /** Opens the works tab from the launcher and waits for its first page. */
    public static WorksFragment openWorksTab() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        ((View) main.tabLayout.getTabAt(1).getCustomView().getParent()).performClick();
        Screens.idle();
        WorksFragment works = (WorksFragment) main.fragments.get(1);
        // Both conditions are needed: loaded alone could be true before any work arrives, and an
        // empty first reply would make this wait fail.
        Screens.waitFor(() -> works.adapter.loaded && !works.works.isEmpty());
        Screens.settle();
        return works;
    }

    /** Lays a list out tall enough for all its rows and gives the texts each row shows. */
    public static List<List<String>> rows(RecyclerView list) {
        // At 480 by 8000 px every row of a loaded page becomes a child view. At a normal height
        // only the rows on screen would be children, and getChildAt would miss the rest.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            // the list's last row ("more" or "no more") is left out
            if (!texts.isEmpty() && list.getChildAt(i).findViewById(R.id.home_bottom_more) == null) {
                out.add(texts);
            }
        }
        return out;
    }

    /** The titles (first texts) of the rows a list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(list)) {
            out.add(row.get(0));
        }
        return out;
    }

    /** Scrolls a list to its last row and lets it come to rest, as a fling to the bottom would. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        // Laying the list out first gives smoothScrollToPosition real positions to scroll through.
        list.requestLayout();
        Screens.pass(100);
        // The target is the last adapter position, the footer, so the list reaches the bottom and
        // asks for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Forty 50 ms passes give the scroll and the page request about 2 seconds to finish.
        for (int i = 0; i < 40; i++) {
            Screens.pass(50);
        }
        Screens.settle();
    }

    /** Starts the screen the tab asked for with startActivityForResult, lets act work on it, and hands its result back. */
    private static <T extends Activity> void roundTrip(WorksFragment works, Class<T> type, java.util.function.Consumer<T> act) throws Exception {
        // The click's start request is posted, not immediate, so a second passes before it is
        // read.
        Screens.pass(1000);
        ShadowActivity main = shadowOf(works.getActivity());
        // Taking the request removes it from the queue, so a second call would return the next
        // request.
        ShadowActivity.IntentForResult asked = main.getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        T screen = Screens.start(asked.intent);
        Screens.settle();
        act.accept(screen);
        // act must end the screen, for example by tapping an option or the confirm button.
        // Otherwise no result would be set.
        assertTrue(screen.isFinishing());
        // Hands the screen's own result code and intent to the tab's activity, as the system would
        // when the screen closes.
        main.receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.settle();
    }

    /** Taps the row of an option list (the filter and sort screens) that shows this text. */
    private static void tap(RecyclerView list, String text) {
        // Laying the list out first makes every option a child view before the search.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                Screens.idle();
                return;
            }
        }
        // On failure, the message lists every row the list showed.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void worksTabPagesThroughAllWorksAndARowOpensTheWork() throws Exception {
        WorksFragment works = openWorksTab();

        assertEquals("全国", works.contentHeaderLeftText.getText().toString());
        List<List<String>> rows = rows(works.activityWorklistRv);
        // The first row shows five texts in order, from the title "海边的白色婚礼" to the price "￥12800".
        assertEquals(Arrays.asList("海边的白色婚礼", "花语婚礼策划", "浪漫", "简约", "￥12800"), rows.get(0));
        assertEquals(Arrays.asList("海边的白色婚礼", "故宫红墙中式婚礼", "森系新娘妆容", "外滩夜景婚纱照", "婚礼快剪视频",
                "温馨婚礼主持现场", "草坪婚礼跟拍", "胡同里的婚礼纪实", "教堂婚礼全程纪实", "游轮婚礼主持"), titles(works.activityWorklistRv));

        // the next page, then the last (empty) one: no more are asked for
        scrollToEnd(works.activityWorklistRv);
        // The first page has 10 works and the second 7, so the list holds 17. The third, empty
        // page leaves it at 17 and sets noMore.
        assertEquals(17, works.works.size());
        assertEquals("雪山婚纱旅拍", works.works.get(16).optString("title"));
        scrollToEnd(works.activityWorklistRv);
        assertEquals(17, works.works.size());
        assertTrue(works.adapter.noMore);
        assertTrue(works.loading);

        works.activityWorklistRv.scrollToPosition(0);
        rows(works.activityWorklistRv);
        // The click goes to home_item_service_lay inside the row, which is the view that opens the
        // work.
        works.activityWorklistRv.getChildAt(0).findViewById(R.id.home_item_service_lay).performClick();
        Intent detail = shadowOf(works.getActivity()).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id extra is "w1", the _id of the first work in the list.
        assertEquals("w1", detail.getStringExtra("id"));
    }

    @Test
    public void sortThenFilterReloadsTheList() throws Exception {
        WorksFragment works = openWorksTab();

        works.activityWorklistSortLay.performClick();
        roundTrip(works, SortActivity.class, sort -> tap((RecyclerView) sort.findViewById(R.id.activity_sort_rv), "人气最高"));
        // "人气最高" reorders the list, and w5 coming first shows the new order has arrived.
        Screens.waitFor(() -> works.works.get(0).optString("_id").equals("w5"));
        assertEquals(Arrays.asList("婚礼快剪视频", "故宫红墙中式婚礼", "游轮婚礼主持", "雪山婚纱旅拍", "外滩夜景婚纱照"),
                titles(works.activityWorklistRv).subList(0, 5));
        // The sort label turns primary_red once a sort has been chosen.
        assertEquals(color(R.color.primary_red), works.sortTv.getCurrentTextColor());

        works.activityWorklistScreenLay.performClick();
        roundTrip(works, SelectActivity.class, select -> {
            RecyclerView groups = (RecyclerView) select.findViewById(R.id.activity_select_rv);
            assertEquals(Arrays.asList("类别", "风格"), titles(groups));
            tap(groups, "风格");
            // The style options live in the fragment tagged "tags", which is looked up only after
            // "风格" has been tapped.
            RecyclerView styles = (RecyclerView) select.getSupportFragmentManager().findFragmentByTag("tags").getView().findViewById(R.id.fragment_select_rv);
            tap(styles, "浪漫");
            tap(styles, "全部");
            select.findViewById(R.id.activity_select_btn_confirm).performClick();
        });
        // The confirmed choice reloads the list, which ends with 7 works.
        Screens.waitFor(() -> works.works.size() == 7);
        assertEquals(Arrays.asList("游轮婚礼主持", "雪山婚纱旅拍", "外滩夜景婚纱照", "草坪婚礼跟拍", "海岛婚纱旅拍", "海边的白色婚礼", "森系新娘妆容"), titles(works.activityWorklistRv));
        assertEquals(color(R.color.primary_red), works.screenTv.getCurrentTextColor());

        // a category as well: only the works of both
        works.activityWorklistScreenLay.performClick();
        roundTrip(works, SelectActivity.class, select -> {
            // The "category" fragment is found without tapping its group first, so it is already
            // in place when SelectActivity opens.
            tap((RecyclerView) select.getSupportFragmentManager().findFragmentByTag("category").getView().findViewById(R.id.fragment_select_rv), "化妆造型");
            select.findViewById(R.id.activity_select_btn_confirm).performClick();
        });
        // The style chosen in the earlier round is kept, so adding "化妆造型" narrows the list to one
        // work.
        Screens.waitFor(() -> works.works.size() == 1);
        assertEquals(Arrays.asList("森系新娘妆容"), titles(works.activityWorklistRv));

        // no match: the list shows its empty row
        works.activityWorklistScreenLay.performClick();
        roundTrip(works, SelectActivity.class, select -> {
            // No work matches "婚礼摄像" together with the kept choices.
            tap((RecyclerView) select.getSupportFragmentManager().findFragmentByTag("category").getView().findViewById(R.id.fragment_select_rv), "婚礼摄像");
            select.findViewById(R.id.activity_select_btn_confirm).performClick();
        });
        Screens.waitFor(() -> works.works.isEmpty());
        // An empty list still has a first child, its empty row. In that row the
        // dangqi_no_network_lay view stays GONE.
        assertEquals(View.GONE, works.activityWorklistRv.getChildAt(0).findViewById(R.id.dangqi_no_network_lay).getVisibility());
    }

    @Test
    public void choosingACityReloadsTheWorksAndHomeTabsForIt() throws Exception {
        WorksFragment works = openWorksTab();
        // Page 0 is the home tab. Its 3 ads before the change give a baseline for the Beijing
        // check at the end.
        HomeFragment home = (HomeFragment) ((MainActivity) works.getActivity()).fragments.get(0);
        Screens.waitFor(() -> home.adsList.size() == 3);

        works.contentHeaderLeftLay.performClick();
        // CityActivity is started with plain startActivity, not for a result, so the tab has to
        // pick up the choice some other way.
        CityActivity city = Screens.start(shadowOf(works.getActivity()).getNextStartedActivity());
        RecyclerView cities = (RecyclerView) city.findViewById(R.id.activity_city_recyclerView);
        // The city list loads from the server, so the test waits for its three rows before reading
        // them.
        Screens.waitFor(() -> cities.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("全国", "上海", "北京"), titles(cities));
        tap(cities, "北京");
        // Tapping a city finishes CityActivity right away.
        assertTrue(city.isFinishing());
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pauses and resumes MainActivity by hand, as returning from CityActivity would. The tab
        // is expected to read the new city on resume.
        instrumentation.callActivityOnPause(works.getActivity());
        instrumentation.callActivityOnResume(works.getActivity());
        Screens.idle();

        assertEquals("北京", works.contentHeaderLeftText.getText().toString());
        Screens.waitFor(() -> works.works.size() == 5);
        assertEquals(Arrays.asList("故宫红墙中式婚礼", "温馨婚礼主持现场", "草坪婚礼跟拍", "胡同里的婚礼纪实", "教堂婚礼全程纪实"), titles(works.activityWorklistRv));
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // The tap saves the city's id and name in the app config, which the works and home
        // requests then use.
        assertEquals("110000_110100", app.getConfig("city_id"));
        assertEquals("北京", app.getConfig("city_name"));
        // 首页不必重启也换成北京的广告和服务
        Screens.waitFor(() -> home.adsList.size() == 2);
        assertEquals("北京婚礼季", home.adsList.get(0).getString("title"));
        // The home tab's three services must all belong to the new city.
        assertEquals(3, home.workList.size());
        for (JSONObject service : home.workList) {
            assertEquals("110000_110100", service.getString("city"));
        }
    }
}
