/*
 * Opens the home tab through the launcher and waits until ten services and the banner's dot row
 * are laid out. The first test checks the banner, its dots, the saved homePage cache, each entry's
 * target screen, and that the banner timer stops when the activities are destroyed. The second
 * moves one banner record on the server so a city has a single banner. The third swaps HttpUtils'
 * static client for one that cannot connect and checks that the tab shows the cached feed.
 */
package com.welberia.lcq.hlh.mainui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.welberia.app.otherui.activity.ServiceDetailActivity;
import com.welberia.app.otherui.activity.ServiceListActivity;
import com.welberia.app.otherui.activity.TeamListActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.net.HttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the home tab (0/client/home): banner, tiles and services, cached in the homePage preferences. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    private static HomeFragment homeTab(MainActivity main) throws Exception {
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Waits until ten services are loaded and the header's dot row exists.
        Screens.waitFor(() -> home.workList.size() == 10 && home.homeRv.findViewById(R.id.home_header_vp_line) != null);
        return home;
    }

    /**
     * Describes the next started activity as its class name, followed by the named string extra
     * when one is asked for, for example the service screen followed by " s4".
     */
    private static String nextStarted(MainActivity main, String extra) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    @Test
    public void homeTabShowsTheServersBannerAndServicesAndEachOpensItsScreen() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        HomeFragment home = homeTab(main);

        // 任何城市：三个广告，销量最高的十个服务
        assertEquals(3, home.adsList.size());
        assertTrue(Screens.texts(home.homeRv).contains("外景婚纱照"));
        // The cache records the counts (3 banners, 10 services) and each service's data under w0,
        // w1 and so on.
        SharedPreferences cache = main.getSharedPreferences("homePage", 0);
        assertEquals(3, cache.getInt("adsNum", 0));
        assertEquals(10, cache.getInt("workNum", 0));
        assertTrue(cache.getString("w0", "").contains("光影婚纱摄影"));

        // 广告翻页：指示条跟着走
        ViewPager pager = (ViewPager) home.homeRv.findViewById(R.id.home_header_viewpager);
        ViewGroup dots = (ViewGroup) home.homeRv.findViewById(R.id.home_header_vp_line);
        assertEquals(3, dots.getChildCount());
        int before = pager.getCurrentItem();
        pager.setCurrentItem(before + 1);
        Screens.idle();
        assertTrue(pager.getCurrentItem() > before);
        for (int i = 0; i < 3; i++) {
            // Exactly one dot is visible, the one at the current item modulo 3; for example, item
            // 4 shows dot 1.
            assertEquals(i == pager.getCurrentItem() % 3 ? View.VISIBLE : View.INVISIBLE, dots.getChildAt(i).getVisibility());
        }

        home.homeRv.findViewById(R.id.home_header_photographer_lay).performClick();
        assertEquals(TeamListActivity.class.getName() + " 婚礼摄影,婚纱摄影", nextStarted(main, "role"));
        home.homeRv.findViewById(R.id.home_header_hotel_lay).performClick();
        assertEquals(ServiceListActivity.class.getName(), nextStarted(main, null));
        home.homeRv.findViewById(R.id.home_item_service_lay).performClick();
        assertEquals(ServiceDetailActivity.class.getName() + " s4", nextStarted(main, "id"));
        home.homeRv.findViewById(R.id.home_header_work_lay).performClick();
        // Idles so the tab switch has run before the main pager's page is read.
        Screens.idle();
        assertEquals(1, main.mainViewPager.getCurrentItem());

        // Scrolls to position 11 so the row holding home_bottom_more is laid out and can be found.
        home.homeRv.scrollToPosition(11);
        Screens.idle();
        View more = home.homeRv.findViewById(R.id.home_bottom_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(ServiceListActivity.class.getName(), nextStarted(main, null));

        Screens.closeAll();
        // Destroying the activities must shut down the banner adapter's scheduler.
        assertTrue("the banner's timer stops with the tab", home.adapter.scheduler.isShutdown());
    }

    /** Whether a page of the pager lies where it scrolled to, so the page on show is not blank. */
    private static boolean pageOnShow(ViewPager pager) {
        // True when some child's left edge equals the pager's scroll offset, that is, a page sits
        // where the pager shows.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withOneBannerItsPageIsShownAtEachFlip() throws Exception {
        // 上海 with its own banner only: the nationwide one is moved to 北京 for this test
        Screens.app().saveConfig("city_id", "310000_310100");
        // The server's record b3 is moved to another city so this city has one banner; the finally
        // block restores both the record and the saved city.
        JSONObject nationwide = standin.ApiServer.start().find("banners", "b3");
        nationwide.put("city", "110000_110100");
        try {
            HomeFragment home = (HomeFragment) ((MainActivity) Screens.start(Screens.launcherIntent())).fragments.get(0);
            Screens.waitFor(() -> home.adsList.size() == 1 && home.homeRv.findViewById(R.id.home_header_viewpager) != null);
            ViewPager pager = (ViewPager) home.homeRv.findViewById(R.id.home_header_viewpager);
            // Stays, moves forward and moves back without animation, running 100 ms after each
            // move, and checks each time that a page is on show.
            for (int step : new int[]{0, 1, -1}) {
                pager.setCurrentItem(pager.getCurrentItem() + step, false);
                Screens.pass(100);
                assertTrue(pageOnShow(pager));
            }
        } finally {
            Screens.app().saveConfig("city_id", "");
            nationwide.put("city", "");
        }
    }

    @Test
    public void withTheServerDownTheHomeTabShowsTheCachedFeed() throws Exception {
        homeTab(Screens.start(Screens.launcherIntent()));
        Screens.closeAll();

        // HttpUtils keeps its client in a static field, which is replaced through reflection.
        Field field = HttpUtils.class.getDeclaredField("asyncClient");
        field.setAccessible(true);
        Object client = field.get(null);
        AsyncHttpClient down = new AsyncHttpClient();
        // No retries and a 1000 ms timeout, so each request fails quickly.
        down.setMaxRetriesAndTimeout(0, 1000);
        // 一个没人监听的端口：连接被拒绝，如同服务器停机
        down.setProxy(System.getProperty("standin.address", "127.0.0.1"), 9);
        // The client is swapped before the app starts, so every request of the new run goes
        // through it.
        field.set(null, down);
        try {
            MainActivity main = Screens.start(Screens.launcherIntent());
            HomeFragment home = homeTab(main);
            // Settles so the failed requests have come back before the feed is checked.
            Screens.settle();

            // The counts come from the cache the first run wrote, and the pull-to-refresh header
            // is no longer refreshing.
            assertEquals(3, home.adsList.size());
            assertEquals(10, home.workList.size());
            assertTrue(Screens.texts(home.homeRv).contains("外景婚纱照"));
            assertTrue(!home.mPtrLayout.isRefreshing());
        } finally {
            // The original client is put back so later tests reach the server again.
            field.set(null, client);
        }
    }
}
