/*
 * Each test starts from the launcher, runs the push service MainActivity asked for and then drives
 * the app through helpers: push delivers one payload and returns the single new notification, tap
 * fires its content intent and reads back what it started, and leaveApp finishes every page so a
 * tap must go through the launcher. Notifications pile up within a test, so push counts them
 * before and after. The @After step destroys every started activity between tests.
 */
package com.welberia.lcq.hlh;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.igexin.sdk.PushService;
import com.welberia.app.otherui.activity.OrderDetailActivity;
import com.welberia.app.otherui.activity.TeamAppointDetailActivity;
import com.welberia.lcq.hlh.base.ActivityStack;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ChatApi;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36: MainActivity starts the Getui push service, whose client id reaches PushReceiver; at login the app locates
 * the device and registers the client id with the location (0/push/register); a pass-through payload {type, message,
 * id} becomes a notification that opens the matching detail screen, directly or through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Lets pending replies land, then destroys every activity this test started, so no screen
     * carries over into the next test.
     */
    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Starts the app and runs the push service it asks for, as Android would. */
    private static MainActivity startApp() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        // The started service is read from the shadow application because Robolectric records a
        // startService call but does not run the service.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        // The service is created and given one start command (flags 0, start id 1), as Android
        // would do after startService.
        Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);
        Screens.idle();
        return main;
    }

    /**
     * Delivers the payload with the id as a string, idles so the app can react, then checks that a
     * receipt went back and that exactly one notification with the fixed title and the message as
     * text was added.
     */
    private static Notification push(String type, String message, int id) throws Exception {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications from earlier pushes in the same test stay posted, so the count before is
        // needed to check that exactly one was added.
        int before = shadowOf(manager).size();
        String task = PushService.deliver(app(), new JSONObject().put("type", type).put("message", message)
                .put("id", String.valueOf(id)).toString());
        Screens.idle();
        // the app sent its receipt with the push manager's verify code
        assertTrue(PushService.feedbacks().contains(task + ":90001"));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(before + 1, all.size());
        // The last entry is taken as the one this push added.
        Notification shown = all.get(all.size() - 1);
        assertEquals("佳期消息", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(message, shown.extras.getString(Notification.EXTRA_TEXT));
        return shown;
    }

    @Test
    public void theClientIdIsRegisteredWithTheLocationAtLogin() throws Exception {
        // Permissions are granted and a GPS fix is simulated before the app starts, so a location
        // is on hand when login registers the client id.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // These coordinates come back in the registration as json.loc, for example 31.23 and
        // 121.47 become "31.23,121.47".
        shadowOf(locations).simulateLocation(here);

        startApp();
        String clientId = app().getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", "");
        assertEquals(32, clientId.length());
        // The 32-character client id saved under getui/clientid must also be held in the
        // application's defaultString.
        assertEquals(clientId, app().defaultString);

        logIn("13800000001", "secret123");
        // Registration happens after the login reply, so the test polls ChatApi until a matching
        // record appears.
        Screens.waitFor(() -> registration(clientId) != null);
        JSONObject registered = registration(clientId);
        assertEquals("u1", registered.getString("user_id"));
        assertEquals("31.23,121.47", registered.getJSONObject("json").getString("loc"));
        assertEquals("android", registered.getJSONObject("json").getString("os"));
    }

    /**
     * Returns the first registration whose client_id matches, or null if none does; optString
     * yields an empty string for a missing key, so records without one are skipped rather than
     * throwing.
     */
    private static JSONObject registration(String clientId) {
        for (JSONObject r : ChatApi.registrations()) {
            if (r.optString("client_id").equals(clientId)) {
                return r;
            }
        }
        return null;
    }

    /** The user leaves the app: every page finishes and the stack empties, as ExitAppListener does (without its
     *  process exit). */
    private static void leaveApp() throws Exception {
        // Loops over a copy, so finishing a page cannot change the list while it is walked; the
        // stack is cleared afterwards either way.
        for (BaseActivity page : new ArrayList<>(ActivityStack.stack)) {
            page.finish();
        }
        ActivityStack.stack.clear();
        Screens.closeAll();
    }

    /** Taps the notification and returns the intent it started. */
    private static Intent tap(Notification notification) throws Exception {
        // Fires the notification's PendingIntent and returns the activity intent it recorded on
        // the shadow application.
        notification.contentIntent.send();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aPayloadOpensItsDetailScreenAndAnUnknownTypeOpensNothing() throws Exception {
        startApp();
        // pages are open: the notification opens the detail screen itself
        Intent order = tap(push("ORDER", "您的订单已确认", 12));
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(12, order.getIntExtra("id", 0));
        // With pages open, an unknown type gives an intent with no component, so no screen opens.
        assertNull(tap(push("COUPON", "优惠券到账", 3)).getComponent());

        // no page open: the notification starts the app, which opens the detail screen for the type
        leaveApp();
        // With no page open, the same kind of tap targets MainActivity, and MainActivity then
        // starts the detail screen for the type with the id (7 here).
        Intent launch = tap(push("ADVANCE_TEAM", "商家已回复您的预约", 7));
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Screens.start(launch);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamAppointDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("id", 0));
        leaveApp();

        // An unknown type through the launcher keeps "COUPON" as the type extra; MainActivity
        // starts nothing and drops the extra from its own intent.
        Intent unknown = tap(push("COUPON", "优惠券到账", 3));
        assertEquals("COUPON", unknown.getStringExtra("type"));
        main = Screens.start(unknown);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.getIntent().hasExtra("type"));
    }

    @Test
    public void twoNotificationsOfOneTypeOpenTheirOwnRecords() throws Exception {
        startApp();
        Notification first = push("ORDER", "您的订单已确认", 21);
        Notification second = push("ORDER", "您的订单已发货", 22);

        // The second notification is tapped first, so a PendingIntent shared by both, whose extras
        // the later push replaced, would give 22 both times.
        assertEquals(22, tap(second).getIntExtra("id", 0));
        assertEquals(21, tap(first).getIntExtra("id", 0));
    }
}
