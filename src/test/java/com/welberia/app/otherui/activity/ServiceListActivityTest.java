/*
 * Tests of ServiceListActivity, reached either from the home header or started directly, then
 * paged, filtered and sorted. ids reads the loaded serviceList in order. dragToTheEnd sends touch
 * events at the last row to ask for the next page. choose taps the filter or sort bar and answers
 * the started request itself, as the chooser screen would. Paging goes from 10 rows to 12 and then
 * allLoaded; each filter or sort replaces the list, and the ids are checked in order.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the service list (0/services/options, 0/services/list): pages, filters, sort, a row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    private static List<String> ids(ServiceListActivity list) {
        List<String> out = new ArrayList<>();
        for (JSONObject service : list.serviceList) {
            // optString gives an empty string for a row without "_id" instead of throwing.
            out.add(service.optString("_id"));
        }
        return out;
    }

    /** Drags the list up as a finger would and lets go, so it settles at its end. */
    private static void dragToTheEnd(ServiceListActivity list) {
        // Jumping to the last row first means the drag below starts at the end of the list.
        list.activityWorklistRv.scrollToPosition(list.adapter.getItemCount() - 1);
        Screens.idle();
        long t = SystemClock.uptimeMillis();
        View rv = list.activityWorklistRv;
        // The finger moves from y 300 to y 100, pushing the content up 200 pixels. The up event
        // comes 2000 ms after the move.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 100, 0));
        Screens.idle();
    }

    /** Taps the filter or sort bar and answers as SelectActivity or SortActivity does when the user confirms. */
    private static void choose(ServiceListActivity list, View bar, String key, String... values) {
        Screens.pass(1000);
        bar.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        Intent result = new Intent();
        // Request code 1 is treated as the filter screen and any other code as sort. Only the
        // group whose title equals key changes: each of its options becomes true exactly when it
        // is listed in values. Other groups loop over an empty set and keep their choices. For
        // example, key "category" with "化妆造型" leaves only that option true in the category group.
        if (asked.requestCode == 1) {
            @SuppressWarnings("unchecked")
            ArrayList<ShareConfig> select = (ArrayList<ShareConfig>) asked.intent.getSerializableExtra("select");
            for (ShareConfig group : select) {
                for (String value : group.title.equals(key) ? group.booleanExtras.keySet() : new java.util.HashSet<String>()) {
                    group.booleanExtras.put(value, java.util.Arrays.asList(values).contains(value));
                }
            }
            // These are the extras of a confirmed filter: type "confirm" with changeFlag true.
            result.putExtra("select", select).putExtra("type", "confirm").putExtra("changeFlag", true);
        } else {
            ShareConfig sort = (ShareConfig) asked.intent.getSerializableExtra("sort");
            for (String value : sort.booleanExtras.keySet()) {
                // Sort options exclude one another, so only values[0] ends up true.
                sort.booleanExtras.put(value, value.equals(values[0]));
            }
            result.putExtra("sort", sort).putExtra("fresh", true).putExtra("flag", false);
        }
        // Delivers RESULT_OK with the built Intent, as though the chooser had finished.
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void fromTheHomeTabTheListPagesFiltersSortsAndOpensAService() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        Screens.waitFor(() -> main.findViewById(R.id.home_header_hotel_lay) != null);
        main.findViewById(R.id.home_header_hotel_lay).performClick();
        ServiceListActivity list = Screens.start(shadowOf(main).getNextStartedActivity());

        // The first page holds 10 rows and one drag brings the total to 12. A second drag finds no
        // more, so the adapter sets allLoaded and the size stays 12.
        Screens.waitFor(() -> list.serviceList.size() == 10);
        assertEquals("s1", ids(list).get(0));
        assertTrue(Screens.texts(list.activityWorklistRv).contains("浪漫草坪婚礼套餐"));
        dragToTheEnd(list);
        Screens.waitFor(() -> list.serviceList.size() == 12);
        dragToTheEnd(list);
        Screens.waitFor(() -> list.adapter.allLoaded);
        assertEquals(12, list.serviceList.size());

        choose(list, list.activityWorklistScreenLay, "category", "化妆造型");
        Screens.waitFor(() -> ids(list).equals(java.util.Arrays.asList("s3", "s8")));
        // Once a filter is applied, the filter label turns primary_red.
        assertEquals(list.getResources().getColor(R.color.primary_red), list.screenTv.getCurrentTextColor());
        choose(list, list.activityWorklistSortLay, "sort", "价格从低到高");
        // Sorting by price from low to high reverses the two filtered rows, which shows the
        // category filter is kept when the sort changes.
        Screens.waitFor(() -> ids(list).equals(java.util.Arrays.asList("s8", "s3")));

        list.activityWorklistRv.scrollToPosition(0);
        Screens.idle();
        // After scrolling to 0, findViewById returns the first matching row, which is s8's.
        list.activityWorklistRv.findViewById(R.id.home_item_service_lay).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s8", next.getStringExtra("id"));
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyRow() throws Exception {
        ServiceListActivity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class));
        Screens.waitFor(() -> list.serviceList.size() == 10);

        // Filters combine: the category narrows the list to 2 rows, then the price filter leaves
        // none. choose only changes the group named by key, so the category choice still holds.
        choose(list, list.activityWorklistScreenLay, "category", "婚礼主持");
        Screens.waitFor(() -> list.serviceList.size() == 2);
        choose(list, list.activityWorklistScreenLay, "price", "10000以上");
        Screens.waitFor(() -> list.serviceList.isEmpty());

        Screens.idle();
        List<String> shown = Screens.texts(list.activityWorklistRv);
        // An empty result shows the "暂无数据" row and not the network error row. The shown texts
        // serve as the failure message.
        assertTrue(shown.toString(), shown.contains("暂无数据"));
        assertTrue(!shown.contains("网络不给力"));
    }
}
