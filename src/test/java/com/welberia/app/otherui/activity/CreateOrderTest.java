/*
 * Tests the order flow that starts at a service detail's buy button, runs through
 * CreateOrderActivity and ends at ConfirmOrderActivity, checking the row the ApiServer stores in
 * its orders table. The static helpers build on each other: buy opens the detail and returns the
 * intent its buy tap starts, placeOrder feeds that intent to the order screen and submits it, and
 * stored reads a row back by id. The @After method closes every screen Screens opened, so each
 * test starts with none open.
 */
package com.welberia.app.otherui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: create an order from a service detail's "buy" (CreateOrderActivity, 0/order/create, ConfirmOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    /** Opens the service's detail, lets it load and taps "buy"; returns the intent it starts. */
    static Intent buy(String serviceId) throws Exception {
        ServiceDetailActivity detail = Screens.start(new Intent(app(), ServiceDetailActivity.class).putExtra("id", serviceId));
        // The tap waits for settle so the detail has finished loading its service before buy is
        // pressed.
        Screens.settle();
        detail.findViewById(R.id.service_detail_btn_buy).performClick();
        // Returns null if the tap started nothing; callers hand the result straight to
        // Screens.start.
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Places an order for the logged-in user through the order screen; returns the new order's id. */
    static int placeOrder(String serviceId) throws Exception {
        CreateOrderActivity activity = Screens.start(buy(serviceId));
        // The field and the date text are set directly, which skips the date picker that the main
        // test drives; both must be set so the form and the screen agree.
        activity.bookDatetime = "2030-5-20";
        activity.postOrderTvDate.setText(activity.bookDatetime);
        activity.postOrderTvContact.setText("王小明");
        activity.postOrderBtnPost.performClick();
        // Submitting is asynchronous, so waitFor polls until the order screen finishes, which it
        // does once the post has gone through.
        Screens.waitFor(activity::isFinishing);
        JSONArray orders = ApiServer.start().table("orders");
        // Takes the last row as the new order, which holds only when this submit was the latest
        // write to the table.
        return orders.getJSONObject(orders.length() - 1).getInt("id");
    }

    /** The stand-in server's record of an order. */
    static JSONObject stored(int id) throws Exception {
        JSONArray orders = ApiServer.start().table("orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getInt("id") == id) {
                return orders.getJSONObject(i);
            }
        }
        // Returns null when no row has the id.
        return null;
    }
    @Test
    public void anOrderFromTheServiceDetailIsStoredWithTheServicePrice() throws Exception {
        logIn("13800000001", "secret123");
        // s1 is the service whose title and price the assertions below expect.
        CreateOrderActivity activity = Screens.start(buy("s1"));
        assertEquals("浪漫草坪婚礼套餐", activity.postOrderTvTitle.getText().toString());
        assertEquals("￥12800", activity.postOrderTvPrice.getText().toString());

        Calendar day = Calendar.getInstance();
        // Thirty days ahead keeps the booking in the future on whatever day the test runs.
        day.add(Calendar.DATE, 30);
        activity.timeLay.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and updateDate both count months from zero, so the month passes through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The expected text adds 1 to the zero-based month and pads nothing; for example, month
        // index 2 and day 5 end in "-3-5".
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(date, activity.postOrderTvDate.getText().toString());

        activity.contact_lay.performClick();
        // The shadow is taken before OK is pressed, so hasBeenDismissed can be checked afterwards.
        ShadowDialog dialog = shadowOf(ShadowDialog.getLatestDialog());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_et)).setText("王小明");
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        assertTrue(dialog.hasBeenDismissed());
        assertEquals("王小明", activity.postOrderTvContact.getText().toString());

        // Counting first means the row this submit appends sits at index before.
        int before = ApiServer.start().table("orders").length();
        activity.postOrderBtnPost.performClick();
        Screens.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        JSONArray orders = ApiServer.start().table("orders");
        assertEquals(before + 1, orders.length());
        JSONObject order = orders.getJSONObject(before);
        assertEquals("u1", order.getString("user_id"));
        assertEquals("s1", order.getString("sid"));
        // The stored price is the number behind the displayed price, without the currency sign.
        assertEquals(12800, order.getInt("price"));
        assertEquals("王小明", order.getString("username"));
        // The phone is never typed into the form; it comes from the logged-in user.
        assertEquals("13800000001", order.getString("phone"));
        assertEquals(date, order.getString("book_datetime"));
        ConfirmOrderActivity confirm = Screens.start(next);
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).contains("确认订单"));
    }

    @Test
    public void buyingWithoutAPhoneAsksToBindOneFirst() throws Exception {
        logIn("13800000002", "welcome88");
        com.welberia.lcq.hlh.bean.UserEntry user = app().getUserEntry();
        // A blank phone is saved back into the app's user record, so the detail screen sees a user
        // without a phone.
        user.phone = "";
        app().saveUserInfo(user);
        ServiceDetailActivity detail = Screens.start(new Intent(app(), ServiceDetailActivity.class).putExtra("id", "s1"));
        // Buy is tapped without settle; the assertion shows that the phone check alone leads to
        // BindPhoneActivity.
        detail.serviceDetailBtnBuy.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
