/*
 * Opens OrderDetailActivity for orders made with placeOrder, checks the fields it shows, and
 * drives its buttons: call, chat, cancel, delete and rate. withContacts sets a shop's contacts in
 * the ApiServer teams record only while the given steps run, and restores it in a finally block.
 * The header button contentHeaderTvCancel changes with status: it cancels an unpaid order, opens
 * rating for a finished one and deletes an expired one.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.net.Uri;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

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
import static com.welberia.app.otherui.activity.CreateOrderTest.placeOrder;
import static com.welberia.app.otherui.activity.CreateOrderTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29, the detail: OrderDetailActivity (0/order/get) with call, chat, cancel, delete and rate. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    /** Opens an order's detail as its row in "my orders" does, and waits for it to load. */
    static OrderDetailActivity open(int id) throws Exception {
        OrderDetailActivity detail = Screens.start(new Intent(app(), OrderDetailActivity.class).putExtra("id", id));
        // The detail loads asynchronously; a non-null orderJson marks that the reply has arrived.
        Screens.waitFor(() -> detail.orderJson != null);
        Screens.settle();
        return detail;
    }

    private static List<String> shown(OrderDetailActivity detail) {
        // Collects every text in the activity's whole window.
        return Screens.texts(detail.getWindow().getDecorView());
    }

    /** Runs the steps while a shop lists these contacts (its seed record is put back afterwards). */
    private static void withContacts(String teamId, JSONArray contacts, Steps steps) throws Exception {
        // Editing the object that find returns changes what the server replies for that shop.
        JSONObject team = ApiServer.start().find("teams", teamId);
        Object before = team.opt("contacts");
        team.put("contacts", contacts);
        try {
            steps.run();
        } finally {
            // The key is removed first and put back only if it existed, so a shop that had no
            // contacts is left without the key again.
            team.remove("contacts");
            if (before != null) {
                team.put("contacts", before);
            }
        }
    }

    /**
     * Lets the steps throw checked exceptions, which a Runnable lambda could not.
     */
    private interface Steps {
        void run() throws Exception;
    }

    @Test
    public void theDetailShowsTheOrderCallsTheShopAndCancels() throws Exception {
        logIn("13800000001", "secret123");
        int noPhone = placeOrder("s1");
        int id = placeOrder("s3");

        // With an empty contacts array, shop t1 (behind s1) has no phone, so the call button
        // toasts instead of dialing.
        withContacts("t1", new JSONArray(), () -> {
            OrderDetailActivity detail = open(noPhone);
            detail.orderDetailBtnCall.performClick();
            assertTrue(toasted("抱歉，该商家没有联系电话"));
        });
        // A single phone contact for t3 (behind s3) is the number the call button must dial.
        withContacts("t3", new JSONArray().put(new JSONObject().put("type", "phone").put("name", "021-55550123")), () -> {
            OrderDetailActivity detail = open(id);
            assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList(String.valueOf(id), "待付款",
                    "美妆造型工作室", "新娘全天跟妆", "￥2600", "服务类型：化妆造型", "服务时间：2030-5-20",
                    "联系人：王小明", "联系电话：13800000001", "取消订单", "去付款")));
            assertTrue(detail.orderDetailTvExpired.getText().toString()
                    .contains(stored(id).getString("expired_at")));

            detail.orderDetailBtnCall.performClick();
            Intent call = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals(Uri.parse("tel:021-55550123"), call.getData());
            detail.orderDetailBtnRefer.performClick();
            Intent chat = shadowOf(detail).getNextStartedActivity();
            // The chat intent carries the shop's id as targetId and its name as title in its data
            // URI query.
            assertEquals("t3", chat.getData().getQueryParameter("targetId"));
            assertEquals("美妆造型工作室", chat.getData().getQueryParameter("title"));

            detail.contentHeaderTvCancel.performClick();
            // Confirming the dialog cancels the order and finishes the activity; the toast and
            // stored status are checked after that.
            ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
            Screens.waitFor(detail::isFinishing);
            assertTrue(toasted("取消订单成功"));
            assertEquals("cancelled", stored(id).getString("status"));
        });
    }

    @Test
    public void anExpiredOrderIsDeletedAndAFinishedOneRated() throws Exception {
        logIn("13800000002", "welcome88");
        int finished = placeOrder("s5");
        stored(finished).put("status", "end");
        OrderDetailActivity done = open(finished);
        assertTrue(shown(done).contains("已完成"));
        // For a finished order the header button opens GradeActivity for shop t6, the shop behind
        // s5.
        done.contentHeaderTvCancel.performClick();
        Intent rate = shadowOf(done).getNextStartedActivity();
        assertEquals(GradeActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("t6", rate.getStringExtra("id"));

        int expired = placeOrder("s2");
        stored(expired).put("expired_at", "2020-01-01 00:00:00");
        OrderDetailActivity detail = open(expired);
        assertTrue(shown(detail).containsAll(Arrays.asList("已过期", "删除订单")));
        // For an expired order the same header button deletes the order after the dialog is
        // confirmed.
        detail.contentHeaderTvCancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        Screens.waitFor(detail::isFinishing);
        assertEquals("deleted", stored(expired).getString("status"));
    }
}
