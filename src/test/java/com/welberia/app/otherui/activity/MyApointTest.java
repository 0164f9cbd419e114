/*
 * Tests the "my appointments" screen with its team, service and work tabs, the three detail
 * screens, and cancel and delete. Rows are written straight into the ApiServer's appointments
 * table by appoint, since vendors answer outside the app, and read back by row. The tests reach
 * the screen through the main screen's "me" tab, find each tab's list by fragment class, search
 * visible views by text, confirm through the common dialog and name started screens with opened.
 * The status numbers used are 0 for waiting, 1 for accepted and 2 for refused, plus CANCELLED.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.mainui.MainActivity;
import com.welberia.lcq.hlh.otherui.fragment.ServiceAppointFragment;
import com.welberia.lcq.hlh.otherui.fragment.TeamAppointFragment;
import com.welberia.lcq.hlh.otherui.fragment.WorkAppointFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: my appointments (three tabs), their detail screens, cancel and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyApointTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    /** Stores an appointment with the vendor's answer (vendors answer outside the app); returns its id. */
    private static int appoint(String kind, String userId, String target, int status, String... fields) throws Exception {
        JSONArray rows = ApiServer.start().table("appointments");
        // The new id is one more than the largest id so far and at least 1: ids 3 and 7 give 8,
        // and an empty table gives 1.
        int id = 1;
        for (int i = 0; i < rows.length(); i++) {
            id = Math.max(id, rows.getJSONObject(i).getInt("id") + 1);
        }
        JSONObject row = new JSONObject().put("id", id).put("kind", kind).put("user_id", userId).put("target_id", target)
                .put("status", status).put("message", status == 2 ? "当天已约满" : "").put("username", "王小丫")
                .put("create_at", "2026-12-01 10:00");
        // fields are read in key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < fields.length; i += 2) {
            row.put(fields[i], fields[i + 1]);
        }
        // The row is appended to the server's table directly, with no app request involved.
        rows.put(row);
        return id;
    }

    private static JSONObject row(int id) throws Exception {
        JSONArray rows = ApiServer.start().table("appointments");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("id") == id) {
                return rows.getJSONObject(i);
            }
        }
        // Returns null once the row has been deleted, which the delete checks rely on.
        return null;
    }

    /** The "me" tab's "my appointments", as the user opens it. */
    private static MyApointActivity openMyAppointments() throws Exception {
        return Screens.start(myAppointmentsIntent());
    }

    private static Intent myAppointmentsIntent() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        // Throws NullPointerException if no visible view carries the tab text.
        View tab = withText(main.getWindow().getDecorView(), "我的");
        // The text view itself is not clickable, so the walk climbs parents up to the clickable
        // tab.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Screens.idle();
        main.findViewById(R.id.user_book_lay).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails here if the button opens any screen other than MyApointActivity.
        assertEquals(MyApointActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View list(MyApointActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The first attached fragment of the tab's class supplies the list; if none is
            // attached, an AssertionError names the class.
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.dangqi_rv);
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    /** The shown view with this text under a view, or null. */
    private static View withText(View view, String text) {
        // Hidden subtrees are skipped whole, so a gone copy of a text never matches; the search is
        // depth-first and returns the first match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a button, then the confirmation dialog's OK. */
    private static void confirm(View button) {
        button.performClick();
        // The latest dialog is taken as the confirmation the button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_ok).performClick();
    }

    private static String opened(View from) {
        Intent next = shadowOf((android.app.Activity) from.getContext()).getNextStartedActivity();
        // The regex strips everything up to the last dot, so
        // ".otherui.activity.TeamDetailActivity" becomes "TeamDetailActivity", and the id extra is
        // appended after a space.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getExtras().get("id");
    }

    @Test
    public void theTabsListTheAppointmentsAndTheirRowsCancelDeleteAndOpen() throws Exception {
        logIn("13800000002", "welcome88");
        MyApointActivity screen = openMyAppointments();
        View teams = list(screen, TeamAppointFragment.class);
        // With no appointments yet, the team tab must show the empty text and not the network
        // error.
        Screens.waitFor(() -> Screens.texts(teams).contains("暂无数据"));
        assertFalse(Screens.texts(teams).contains("网络不给力"));
        // Closing and reopening makes the screen load again after the rows below are added.
        Screens.closeAll();

        int open = appoint("team", "u2", "t2", 0, "book_date", "2027-1-8", "book_time", "上午");
        int accepted = appoint("team", "u2", "t1", 1, "book_date", "2027-1-9", "book_time", "下午");
        int free = appoint("services", "u2", "s2", 1, "wedding_date", "2027-5-1", "wedding_time", "午宴");
        int full = appoint("services", "u2", "s1", 2, "wedding_date", "2027-5-2", "wedding_time", "晚宴");
        int hidden = appoint("work", "u2", "w2", 2, "wedding_date", "2027年5月", "price_range", "1-2万");
        screen = openMyAppointments();
        View teamList = list(screen, TeamAppointFragment.class);
        View serviceList = list(screen, ServiceAppointFragment.class);
        View workList = list(screen, WorkAppointFragment.class);
        // The three tabs load on their own, so the wait holds until each shows a text of one of
        // its new rows.
        Screens.waitFor(() -> Screens.texts(teamList).contains("预约成功") && Screens.texts(serviceList).contains("无档期")
                && Screens.texts(workList).contains("费用不公开"));
        List<String> shown = Screens.texts(teamList);
        assertTrue(shown.containsAll(Arrays.asList("京城喜事策划", "看店时间： 2027-1-8  上午", "等待商家回复", "取消预约", "花语婚礼策划")));

        withText(teamList, "查看商家").performClick();
        // The first visible button with this text opens the shop of the accepted row, t1.
        assertEquals("TeamDetailActivity t1", opened(teamList));
        confirm(withText(teamList, "取消预约"));
        Screens.waitFor(() -> toasted("操作成功") && !Screens.texts(teamList).contains("京城喜事策划"));
        // Cancelling changes the waiting row's status to CANCELLED and leaves the accepted row at
        // 1.
        assertEquals(CANCELLED, row(open).getInt("status"));
        assertEquals(1, row(accepted).getInt("status"));

        assertTrue(Screens.texts(serviceList).containsAll(Arrays.asList("中式婚礼全案", "档期查询： 2027-5-1  午宴", "有档期")));
        withText(serviceList, "立即预订").performClick();
        assertEquals("ServiceDetailActivity s2", opened(serviceList));
        confirm(withText(serviceList, "删除查询"));
        Screens.waitFor(() -> !Screens.texts(serviceList).contains("无档期"));
        // Deleting removes the refused query's row entirely, while the accepted one stays.
        assertNull(row(full));
        assertEquals(1, row(free).getInt("status"));

        withText(workList, "查看原因").performClick();
        // The work row's button opens its detail, and the id extra is the row id appoint returned.
        assertEquals("WorkAppointDetailActivity " + hidden, opened(workList));
        confirm(withText(workList, "删除"));
        Screens.waitFor(() -> !Screens.texts(workList).contains("费用不公开"));
        assertNull(row(hidden));
    }

    /** the status of a cancelled appointment in the stand-in server */
    private static final int CANCELLED = 4;

    @Test
    public void shopVisitDetailCallsChatsOpensAndCancelsOnce() throws Exception {
        logIn("13800000001", "secret123");
        int id = appoint("team", "u1", "t1", 0, "book_date", "2027-2-3", "book_time", "晚上");
        Intent intent = new Intent(app(), TeamAppointDetailActivity.class).putExtra("id", id);
        TeamAppointDetailActivity screen = Screens.start(intent);
        // The detail's root becomes visible once its appointment has loaded.
        Screens.waitFor(() -> screen.root.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(screen.root).containsAll(Arrays.asList("花语婚礼策划", "等待商家回复", "看店时间： 2027-2-3 晚上",
                "联系人： 王小丫", "取消预约")));

        screen.orderDetailBtnCall.performClick();
        // Shop t1 has no phone number, so the call button only toasts.
        assertTrue(toasted("抱歉，该商家没有联系电话"));
        screen.orderDetailBtnRefer.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // The chat intent names the shop through its targetId query parameter.
        assertEquals("t1", chat.getData().getQueryParameter("targetId"));
        screen.BtnToService.performClick();
        assertEquals("TeamDetailActivity t1", opened(screen.root));

        confirm(screen.contentHeaderTvCancel);
        Screens.waitFor(screen::isFinishing);
        assertTrue(toasted("取消预订成功"));
        assertEquals(CANCELLED, row(id).getInt("status"));

        TeamAppointDetailActivity again = Screens.start(intent);
        Screens.waitFor(() -> again.root.getVisibility() == View.VISIBLE);
        // A reopened detail of a cancelled row shows it as cancelled.
        assertEquals("已取消", again.orderDetailTvStatus.getText().toString());
        confirm(again.contentHeaderTvCancel);
        // A second cancel is refused with a toast, the screen stays open and the status does not
        // change.
        Screens.waitFor(() -> toasted("该预约已取消"));
        assertFalse(again.isFinishing());
        assertEquals(CANCELLED, row(id).getInt("status"));
    }

    @Test
    public void answeredQueriesAreDeletedFromTheirDetailScreens() throws Exception {
        logIn("13800000001", "secret123");
        int query = appoint("services", "u1", "s1", 2, "wedding_date", "2027-6-6", "wedding_time", "午宴");
        ServiceAppointDetailActivity service = Screens.start(
                new Intent(app(), ServiceAppointDetailActivity.class).putExtra("id", query));
        Screens.waitFor(() -> service.root.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(service.root).containsAll(Arrays.asList("浪漫草坪婚礼套餐", "无档期", "当天已约满", "婚礼时间： 2027-6-6")));
        service.BtnToService.performClick();
        assertEquals("ServiceDetailActivity s1", opened(service.root));
        // For a refused query, the submit button deletes it after confirmation and closes the
        // screen.
        confirm(service.orderDetailBtnSubmit);
        Screens.waitFor(service::isFinishing);
        assertNull(row(query));

        int free = appoint("services", "u1", "s2", 1, "wedding_date", "2027-6-7", "wedding_time", "晚宴");
        ServiceAppointDetailActivity book = Screens.start(new Intent(app(), ServiceAppointDetailActivity.class).putExtra("id", free));
        Screens.waitFor(() -> book.root.getVisibility() == View.VISIBLE);
        // For an accepted query, the same button becomes a booking button that opens the service.
        assertEquals("立即预订服务", book.orderDetailBtnSubmit.getText().toString());
        book.orderDetailBtnSubmit.performClick();
        assertEquals("ServiceDetailActivity s2", opened(book.root));

        int quote = appoint("work", "u1", "w1", 1, "wedding_date", "2027年6月", "price_range", "1万以下");
        WorkAppointDetailActivity work = Screens.start(new Intent(app(), WorkAppointDetailActivity.class).putExtra("id", quote));
        Screens.waitFor(() -> work.root.getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(work.root).containsAll(Arrays.asList("海边的白色婚礼", "花语婚礼策划", "费用已反馈", "删除询价",
                "婚礼预算： 1万以下")));
        work.orderDetailBtnRefer.performClick();
        assertEquals("t1", shadowOf(work).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // A work quote is deleted from the header's cancel button, not from the submit button.
        confirm(work.contentHeaderTvCancel);
        Screens.waitFor(work::isFinishing);
        assertTrue(toasted("取消询价成功"));
        assertNull(row(quote));
    }

    @Test
    public void anExpiredLoginLogsOut() throws Exception {
        logIn("13800000001", "secret123");
        Intent intent = myAppointmentsIntent();
        // the login runs out before the screen opens
        app().saveUserInfo(new UserEntry("u1", "小红", "", "", "no-longer-valid", "", "", "13800000001"));
        MyApointActivity screen = Screens.start(intent);

        Screens.waitFor(() -> toasted("登录信息过期，请重新登录"));
        // The rejection logs the user out, and the team tab falls back to its empty text.
        assertNull(app().getUserEntry());
        assertTrue(Screens.texts(list(screen, TeamAppointFragment.class)).contains("暂无数据"));
    }
}
