/*
 * Robolectric tests that launch the app through the launcher intent and check MainActivity: the
 * application object is AppContext, the splash views are hidden, there are four tabs with the
 * expected titles, tapping each tab selects and shows its page, and back opens an exit question
 * without finishing the activity. Each test starts its own MainActivity, and close() ends every
 * screen afterwards.
 */
package com.welberia.lcq.hlh.mainui;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.base.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after every test so that activities and dialogs from one test do not leak into the
     * next.
     */
    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void launcherStartsAppContextThenMainActivityWithFourTabsAfterTheSplash() throws Exception {
        MainActivity activity = Screens.start(Screens.launcherIntent());

        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        // Both splash views must already be GONE when Screens.start returns, so start has to carry
        // the activity past its splash.
        assertEquals(View.GONE, activity.findViewById(R.id.splash_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.splash_back).getVisibility());
        String[] titles = new String[4];
        for (int i = 0; i < 4; i++) {
            // The title is read from tab_tv_name inside each tab's custom view, so a tab without a
            // custom view would make getCustomView() null and throw here.
            titles[i] = ((TextView) activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv_name)).getText().toString();
        }
        assertEquals(Arrays.asList("首页", "案例", "发现", "我的"), Arrays.asList(titles));
    }

    @Test
    public void tappingATabShowsItsPage() throws Exception {
        MainActivity activity = Screens.start(Screens.launcherIntent());

        // Counting down from 3 means every click changes the selected tab: 0 to 3, then 2, 1 and
        // back to 0. Starting at 0 would click the tab that is already selected.
        for (int i = 3; i >= 0; i--) {
            ((View) activity.tabLayout.getTabAt(i).getCustomView().getParent()).performClick();
            Screens.idle();
            assertEquals(i, activity.mainViewPager.getCurrentItem());
            Fragment page = activity.fragments.get(i);
            // getView() is non-null only once the page fragment has created its view.
            assertNotNull(page.getView());
            assertTrue(page.getView().isShown());
        }
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity activity = Screens.start(Screens.launcherIntent());

        // onKeyDown is called directly. A true result means the activity handled back itself
        // rather than passing it on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定退出程序吗？"));
        // Showing the question must not finish the activity on its own.
        assertTrue(!activity.isFinishing());
    }
}
