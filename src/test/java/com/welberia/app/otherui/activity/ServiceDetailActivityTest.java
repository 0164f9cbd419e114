/*
 * Tests of ServiceDetailActivity, opened with a service "id". open waits for the loaded screen.
 * logInFrom drives the login that a logged-out collect tap asks for and hands its result back to
 * the detail. collected reads the server's ApiStore for the current token, and collectElsewhere
 * changes a collect directly over HTTP. The main test checks the shown fields, toggles collect
 * with the count going 6, 7, 6, and checks the Intents for team, query and buy. The second test
 * checks the refusal messages for an unknown id and for a service that is already collected.
 */
package com.welberia.app.otherui.activity;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiServer;
import standin.ApiStore;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the service detail (0/services/item): the service, its team and works; collect; team, query and buy. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Opens the detail as a service row does, and waits until it shows. */
    private static ServiceDetailActivity open(String id) throws Exception {
        // Callers read the detail's views only after root turns VISIBLE, which is when the loaded
        // service is shown.
        ServiceDetailActivity detail = Screens.start(new Intent(app(), ServiceDetailActivity.class).putExtra("id", id));
        Screens.waitFor(() -> detail.root.getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Taps collect while logged out: the detail asks for a login (nothing is stored yet); the user logs in there
     * and comes back to the detail, which loads again for the user.
     */
    private static void logInFrom(ServiceDetailActivity detail, String phone, String password) throws Exception {
        // The count is saved so the assertion after the tap can prove that a logged-out tap
        // changed nothing.
        String count = detail.serviceDetailTvCollect.getText().toString();
        detail.serviceDetailBtnCollect.performClick();
        // The tap must have started LoginActivity for a result; that same intent is handed back to
        // receiveResult below.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(count, detail.serviceDetailTvCollect.getText().toString());

        LoginActivity login = Screens.start(asked.intent);
        login.loginEtPhone.setText(phone);
        login.loginEtPassword.setText(password);
        login.loginBtnSubmit.performClick();
        Screens.waitFor(login::isFinishing);
        // The order pause, receiveResult, resume matches coming back from another screen, so the
        // result arrives while the detail is paused. Waiting for the loading dialog to close means
        // the reload for the logged-in user has finished.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(detail);
        shadowOf(detail).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        instrumentation.callActivityOnResume(detail);
        Screens.waitFor(() -> !detail.loadingDialog.isShowing());
    }
    /**
     * ApiServer.start() returns the ApiStore. The user is looked up from the app's current token,
     * so the answer only means something after a login.
     */
    private static boolean collected(String id) {
        ApiStore store;
        try {
            store = ApiServer.start();
        } catch (Exception e) {
            // Wraps the checked exception so this helper needs no throws clause.
            throw new IllegalStateException(e);
        }
        return store.isCollected(store.userOf(app().getToken()), "service", id);
    }

    /** The same user collects on another phone: a request straight to the server. */
    private static String collectElsewhere(String action, String id) throws Exception {
        // The action is appended to the path; this file uses "put" and "cancel". The form body
        // carries target_id and the current token, and the reply's "message" field is returned,
        // for example "收藏成功" for a successful put.
        HttpURLConnection http = (HttpURLConnection) new URL("http://api.service-shop.example/2/api/collect/service/" + action).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("target_id=" + id + "&auth_token=" + app().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // The "\\A" delimiter makes Scanner read the whole stream as one token before it is
            // parsed as JSON.
            return new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("message");
        }
    }

    @Test
    public void showsTheServiceItsTeamAndWorksAndCollectsItAfterALoginThenOpensTeamQueryAndBuy() throws Exception {
        ServiceDetailActivity detail = open("s7");
        logInFrom(detail, "13800000002", "welcome88");
        // Right after the login, s7 is not collected for this user, so the first tap below
        // collects it.
        assertFalse(collected("s7"));

        assertEquals("森系户外婚礼布置", detail.serviceDetailTvName.getText().toString());
        assertEquals("策划布置  •  森系 户外 ", detail.serviceDetailTvDescribe.getText().toString());
        assertEquals("￥8800", detail.priceTextView.getText().toString());
        assertEquals("花语婚礼策划", detail.serviceDetailTvTeamName.getText().toString());
        assertEquals("上海", detail.serviceDetailTvTeamLocate.getText().toString());
        assertEquals("6", detail.serviceDetailTvCollect.getText().toString());
        assertTrue(Screens.texts(detail.serviceDetailRvWork).contains("海边的白色婚礼"));

        // Each tap toggles the collect: 6 becomes 7 with s7 stored as collected, then the next tap
        // goes back to 6 and unstored.
        detail.serviceDetailBtnCollect.performClick();
        Screens.waitFor(() -> detail.serviceDetailTvCollect.getText().toString().equals("7"));
        assertTrue(collected("s7"));
        assertTrue(toasted("收藏成功"));
        detail.serviceDetailBtnCollect.performClick();
        Screens.waitFor(() -> detail.serviceDetailTvCollect.getText().toString().equals("6"));
        assertFalse(collected("s7"));

        detail.serviceDetailTeamLay.performClick();
        // getNextStartedActivity takes started intents in order, so each click is followed at once
        // by its read.
        Intent team = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("t1", team.getStringExtra("id"));
        detail.serviceDetailBtnQuery.performClick();
        Intent query = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateServiceAppointActivity.class.getName(), query.getComponent().getClassName());
        // The query and buy screens receive the whole service as a JSON string, so the id and the
        // nested team name are read from it. Buy also gets the logged-in user as a Parcelable.
        assertEquals("s7", new JSONObject(query.getStringExtra("service")).getString("_id"));
        detail.serviceDetailBtnBuy.performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("花语婚礼策划", new JSONObject(buy.getStringExtra("service")).getJSONObject("team").getString("name"));
        assertEquals("u2", ((UserEntry) buy.getParcelableExtra("user")).userId);
    }

    @Test
    public void refusedRepliesShowTheirMessage() throws Exception {
        // An unknown id gets a refused reply, and its message is what is toasted.
        Screens.start(new Intent(app(), ServiceDetailActivity.class).putExtra("id", "s99"));
        Screens.waitFor(() -> toasted("服务不存在或已下架"));

        ServiceDetailActivity detail = open("s2");
        logInFrom(detail, "13800000001", "secret123");
        // The put goes straight to the server, so the detail still shows s2 as not collected and
        // its tap meets the "已收藏" refusal. clickable must be true again after that refusal.
        assertEquals("收藏成功", collectElsewhere("put", "s2"));
        try {
            detail.serviceDetailBtnCollect.performClick();
            Screens.waitFor(() -> toasted("已收藏"));
            assertTrue(detail.clickable);
        } finally {
            // finally cancels the collect on the server even when an assertion fails, so the
            // stored state does not carry into other tests.
            collectElsewhere("cancel", "s2");
        }
    }
}
