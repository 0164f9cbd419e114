/*
 * Tests the three booking screens reached from detail screens: a service date query, a shop visit
 * and a work price query. fromDetail() opens a detail screen, taps its booking button and returns
 * the intent it started. pickDate() and enterContact() drive the date picker and the contact
 * dialog. stored() reads back the API server's appointments table, filtered by kind and user. Each
 * booking test checks the screen's input rules and then reads the last stored row of its kind for
 * user u1. Two further tests cover an expired token being logged out and the redirects to login or
 * to phone binding.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 23, 24, 25: a date query for a service, a shop visit, a work's price query, each started from its detail
 * screen (ServiceDetailActivity, TeamDetailActivity, WorkDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAppointTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    /** The stored appointments of a kind for a user, oldest first. */
    static ArrayList<JSONObject> stored(String kind, String userId) throws Exception {
        // Rows are kept in table order, which is why callers take the last element as the newest.
        ArrayList<JSONObject> out = new ArrayList<>();
        JSONArray rows = ApiServer.start().table("appointments");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.getString("kind").equals(kind) && row.getString("user_id").equals(userId)) {
                out.add(row);
            }
        }
        return out;
    }
    /** Opens a detail screen, lets it load, taps its booking button and returns the intent it starts. */
    private static Intent fromDetail(Class<? extends android.app.Activity> detail, String id, int button) throws Exception {
        android.app.Activity screen = Screens.start(new Intent(app(), detail).putExtra("id", id));
        // Lets the detail screen finish loading before its button is tapped.
        Screens.settle();
        screen.findViewById(button).performClick();
        // Robolectric returns null here if the click started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Picks a date in the date picker the row opens, days from today. */
    private static String pickDate(View row, int days) {
        row.performClick();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over month and year ends, and a negative count goes back in time.
        day.add(Calendar.DATE, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months and DatePicker months are both 0-based, so MONTH is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Formats the date as year-month-day with a 1-based month and no zero padding, the form
        // the screen is expected to show.
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    /** Types a contact name into the dialog the contact row opens. */
    private static void enterContact(View row, String name) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.common_dialog_et)).setText(name);
        dialog.findViewById(R.id.common_dialog_ok).performClick();
    }

    @Test
    public void dateQueryLoadsTheTimeSlotsChecksTheInputAndIsStored() throws Exception {
        logIn("13800000001", "secret123");
        CreateServiceAppointActivity screen = Screens.start(fromDetail(ServiceDetailActivity.class, "s1", R.id.service_detail_btn_query));

        // The two time slots come from the server asynchronously.
        Screens.waitFor(() -> screen.apointTimeLay.getChildCount() == 2);
        assertEquals("浪漫草坪婚礼套餐", screen.apointTvTeamName.getText().toString());
        assertEquals(Arrays.asList("午宴", "晚宴"), Screens.texts(screen.apointTimeLay));

        // A date 5 days out is refused: the toast names the earliest allowed date, 10 days from
        // now, and the date field stays empty.
        pickDate(screen.apointDateLay, 5);
        assertEquals("", screen.postOrderTvDate.getText().toString());
        // Builds the expected date as the current time plus 10 × 86,400,000 ms (10 days),
        // formatted yyyy-MM-dd in the default time zone.
        assertTrue(toasted("婚礼时间需在" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                new java.util.Date(System.currentTimeMillis() + 10 * 86400000L)) + "之后"));
        // Three years and five days out is refused as well, leaving the field empty; 40 days out
        // is accepted.
        pickDate(screen.apointDateLay, 365 * 3 + 5);
        assertEquals("", screen.postOrderTvDate.getText().toString());
        String date = pickDate(screen.apointDateLay, 40);
        assertEquals(date, screen.postOrderTvDate.getText().toString());

        // A one-letter name breaks the rule the toast spells out.
        enterContact(screen.apointContactLay, "X");
        screen.postOrderBtnPost.performClick();
        assertTrue(toasted("联系人请输入2-4个中文字符或者3-10个英文字符"));
        enterContact(screen.apointContactLay, "王小丫");
        screen.postOrderBtnPost.performClick();
        // With a valid contact, the next missing input is the time slot.
        assertTrue(toasted("请确定婚礼时段"));
        // Child 1 is the second slot, "晚宴", which the stored row must carry.
        screen.apointTimeLay.getChildAt(1).performClick();
        screen.postOrderBtnPost.performClick();

        Screens.waitFor(() -> screen.completeLay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.appointLay.getVisibility());
        JSONObject saved = stored("services", "u1").get(stored("services", "u1").size() - 1);
        assertEquals("s1", saved.getString("target_id"));
        assertEquals(date, saved.getString("wedding_date"));
        assertEquals("晚宴", saved.getString("wedding_time"));
        assertEquals("王小丫", saved.getString("username"));
        assertEquals(0, saved.getInt("status"));
        screen.returnBtn.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shopVisitWithTheDetailScreensOptionsOpensTheMapAndIsStored() throws Exception {
        logIn("13800000001", "secret123");
        // The team screen's time options must be there at once, with no wait, because they come
        // with the intent from the detail screen.
        CreateTeamAppointActivity screen = Screens.start(fromDetail(TeamDetailActivity.class, "t1", R.id.team_detail_btn_buy));
        assertEquals(Arrays.asList("上午", "下午", "晚上"), Screens.texts(screen.apointTimeLay));
        assertEquals("花语婚礼策划", screen.apointTvTeamName.getText().toString());

        // The location row opens the map with the shop's name.
        screen.apointLocationLay.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("花语婚礼策划", map.getStringExtra("name"));

        // Yesterday is refused for a shop visit, and 3 days out is accepted.
        pickDate(screen.apointDateLay, -1);
        assertTrue(toasted("看店日期不能早于今天"));
        String date = pickDate(screen.apointDateLay, 3);
        enterContact(screen.apointContactLay, "Lily");
        screen.apointTimeLay.getChildAt(0).performClick();
        screen.postOrderBtnPost.performClick();

        Screens.waitFor(() -> screen.completeLay.getVisibility() == View.VISIBLE);
        JSONObject saved = stored("team", "u1").get(stored("team", "u1").size() - 1);
        assertEquals("t1", saved.getString("target_id"));
        assertEquals(date, saved.getString("book_date"));
        assertEquals("上午", saved.getString("book_time"));
        assertEquals("Lily", saved.getString("username"));
    }

    @Test
    public void workPriceQueryLoadsTheOptionsAndIsStored() throws Exception {
        logIn("13800000001", "secret123");
        CreateWorkAppointActivity screen = Screens.start(fromDetail(WorkDetailActivity.class, "w1", R.id.work_detail_btn_query));

        // Waits until both the screen is shown and the budget list has rows, because both appear
        // only after the work's data has loaded.
        Screens.waitFor(() -> screen.root.getVisibility() == View.VISIBLE
                && screen.workAppointRvBudget.getChildCount() > 0);
        assertEquals("海边的白色婚礼", screen.apointTvWorkName.getText().toString());
        assertEquals(4, screen.workAppointRvDate.getAdapter().getItemCount());
        enterContact(screen.apointContactLay, "王小丫");
        screen.postOrderBtnPost.performClick();
        // A contact alone is not enough; a wedding date must be picked.
        assertTrue(toasted("请去确定婚礼日期"));

        RecyclerView dates = screen.workAppointRvDate;
        // Picks the second date and the first budget option; idle() lets the selections apply
        // before submitting.
        dates.getChildAt(1).performClick();
        screen.workAppointRvBudget.getChildAt(0).performClick();
        Screens.idle();
        screen.postOrderBtnPost.performClick();

        Screens.waitFor(() -> screen.apointCompleteLay.getVisibility() == View.VISIBLE);
        JSONObject saved = stored("work", "u1").get(stored("work", "u1").size() - 1);
        assertEquals("w1", saved.getString("target_id"));
        // The stored date must equal the screen's own dates list at the same index 1.
        assertEquals(screen.dates.get(1), saved.getString("wedding_date"));
        assertEquals("1万以下", saved.getString("price_range"));
    }

    @Test
    public void anExpiredLoginIsRefusedAndLogsOut() throws Exception {
        // Saves a user whose token the server will not accept, so the booking request itself is
        // what fails.
        app().saveUserInfo(new UserEntry("u1", "小红", "", "", "no-longer-valid", "", "", "13800000001"));
        Intent intent = new Intent(app(), CreateTeamAppointActivity.class);
        // Starts the screen directly with the team's JSON as an extra, skipping the detail screen;
        // t2 offers three time slots.
        intent.putExtra("team", ApiServer.start().find("teams", "t2").toString());
        CreateTeamAppointActivity screen = Screens.start(intent);
        Screens.waitFor(() -> screen.apointTimeLay.getChildCount() == 3);
        // Counts the existing rows so the test can show below that nothing was added.
        int before = stored("team", "u1").size();

        pickDate(screen.apointDateLay, 3);
        enterContact(screen.apointContactLay, "王小丫");
        screen.apointTimeLay.getChildAt(2).performClick();
        screen.postOrderBtnPost.performClick();

        // The rejection comes back from the server asynchronously.
        Screens.waitFor(() -> toasted("登录信息过期，请重新登录"));
        assertNull(app().getUserEntry());
        assertFalse(app().isLoggedIn());
        assertEquals(View.GONE, screen.completeLay.getVisibility());
        assertEquals(before, stored("team", "u1").size());
    }

    /** Where each detail screen's booking button leads a user who is logged out, and one with no bound phone. */
    @Test
    public void theDetailScreensAskForALoginAndABoundPhoneFirst() throws Exception {
        // Each entry holds a detail class, an item id and that screen's booking button id.
        Object[][] screens = {{ServiceDetailActivity.class, "s1", R.id.service_detail_btn_query},
                {TeamDetailActivity.class, "t1", R.id.team_detail_btn_buy}, {WorkDetailActivity.class, "w1", R.id.work_detail_btn_query}};
        // null saves no user, so the tap must lead to login; "" saves a user with an empty phone,
        // so the tap must lead to phone binding.
        for (String phone : new String[]{null, ""}) {
            if (phone != null) {
                app().saveUserInfo(new UserEntry("u9", "无手机", "", "", "some-token", "", "", phone));
            }
            for (Object[] detail : screens) {
                android.app.Activity screen = Screens.start(new Intent(app(), (Class<?>) detail[0]).putExtra("id", (String) detail[1]));
                // The tap comes without waiting for the detail's data, so the redirect must happen
                // before anything has loaded.
                screen.findViewById((Integer) detail[2]).performClick();
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(phone == null ? LoginActivity.class.getName() : BindPhoneActivity.class.getName(),
                        next.getComponent().getClassName());
            }
        }
    }
}
