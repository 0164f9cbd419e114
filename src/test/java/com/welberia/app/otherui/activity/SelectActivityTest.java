/*
 * Robolectric tests for SelectActivity started with an empty "select" list, which makes the screen
 * load its own groups into a group RecyclerView and a "category" fragment's option list. One test
 * clicks an option, resets and confirms, then reads the result Intent to check that nothing counts
 * as changed and the defaults still hold. The other test recreates the activity and checks that
 * the option list is still there afterwards.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.ShareConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.rows;
import static com.welberia.lcq.hlh.mainui.WorksFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter screen given no groups (its caller had none yet) asks 1/work/options itself; reset goes back to the defaults. */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    /**
     * Runs after each test to close the screens that Screens started.
     */
    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void withoutGroupsItFetchesThemAndResetKeepsTheDefaults() throws Exception {
        // The empty ArrayList under "select" is the no-groups case, so the screen has to fetch the
        // groups itself rather than show given ones.
        SelectActivity select = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("select", new ArrayList<ShareConfig>()));
        RecyclerView groups = (RecyclerView) select.findViewById(R.id.activity_select_rv);
        // Waits until both groups have arrived. settle then lets the fragments attach, so the
        // "category" tag lookup below finds a view.
        Screens.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        Screens.settle();
        assertEquals(Arrays.asList("类别", "风格"), titles(groups));
        RecyclerView categories = (RecyclerView) select.getSupportFragmentManager().findFragmentByTag("category").getView().findViewById(R.id.fragment_select_rv);
        assertEquals(Arrays.asList("全部", "策划布置", "化妆造型", "婚纱摄影", "婚礼摄影", "婚礼摄像", "婚礼主持"), titles(categories));

        rows(categories);
        // Clicking child 2 changes a choice that reset must undo, so the confirmed result can show
        // that reset restored the defaults.
        categories.getChildAt(2).performClick();
        select.findViewById(R.id.activity_select_btn_reset).performClick();
        select.findViewById(R.id.activity_select_btn_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("confirm", result.getStringExtra("type"));
        // A false changeFlag, with "全部" still true and "化妆造型" false, shows that reset undid the
        // earlier click.
        assertFalse((Boolean) result.getSerializableExtra("changeFlag"));
        ArrayList<?> chosen = (ArrayList<?>) result.getSerializableExtra("select");
        ShareConfig category = (ShareConfig) chosen.get(0);
        assertTrue(category.booleanExtras.get("全部"));
        assertFalse(category.booleanExtras.get("化妆造型"));
    }

    @Test
    public void turnedItKeepsItsOptionLists() throws Exception {
        // This test builds the activity through its own ActivityController rather than
        // Screens.start, so it starts ApiServer itself and tears the controller down in finally.
        standin.ApiServer.start();
        ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("select", new ArrayList<ShareConfig>())).setup();
        try {
            Screens.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("category") != null);
            // recreate replaces the activity instance, so the fragment and its list are looked up
            // again through controller.get() after settle.
            controller.recreate();
            Screens.settle();
            RecyclerView categories = (RecyclerView) controller.get().getSupportFragmentManager().findFragmentByTag("category").getView().findViewById(R.id.fragment_select_rv);
            assertEquals(Arrays.asList("全部", "策划布置", "化妆造型", "婚纱摄影", "婚礼摄影", "婚礼摄像", "婚礼主持"), titles(categories));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
