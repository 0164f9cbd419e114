/*
 * Places orders with CreateOrderTest.placeOrder, edits their stored records to make one expired or
 * finished, and checks how the "my orders" list shows each status and what its row buttons start.
 * openMyOrders goes through the "me" tab and waits for the adapter's loadFinished flag. row lays
 * the list out at a fixed size and finds an order's view holder by the order's index in
 * list.orders. Edits to stored(id) are made before the list opens, so the list loads the changed
 * status or expiry.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.welberia.lcq.hlh.Screens.logIn;
import static com.welberia.lcq.hlh.Screens.toasted;
import static com.welberia.app.otherui.activity.CreateOrderTest.placeOrder;
import static com.welberia.app.otherui.activity.CreateOrderTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29, the list: the "me" tab's "my orders" (0/order/me), with the row actions by status. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @After
    public void close() throws Exception {
        // Closes all started screens so orders and dialogs from one test do not carry over.
        Screens.closeAll();
    }

    /** Opens "my orders" from the "me" tab and waits for the list. */
    private static MyOrderActivity openMyOrders() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.main_bottom_bar)).getTabAt(3).select();
        Screens.idle();
        main.findViewById(R.id.user_order_lay).performClick();
        MyOrderActivity list = Screens.start(shadowOf(main).getNextStartedActivity());
        // The list is visible before its data is in, so the wait also requires the adapter's
        // loadFinished; settle then lets the rows bind.
        Screens.waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE && list.adapter.loadFinished);
        Screens.settle();
        return list;
    }

    /** The shown row of an order, or null. */
    private static View row(MyOrderActivity list, int id) {
        RecyclerView rv = list.recyclerView;
        // Laying out at 480 by 4000 binds enough rows for findViewHolderForAdapterPosition to
        // return them; a row below that height yields null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.orders.size(); i++) {
            // The adapter position equals the order's index in list.orders, so the id is matched
            // there and that index is used.
            if (list.orders.get(i).optInt("id") == id) {
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static void confirmDialog() {
        // Clicks OK in the most recent dialog, the confirmation that cancel and delete both raise.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
    }

    @Test
    public void anOrderShowsInMyOrdersAndCancelsThere() throws Exception {
        logIn("13800000001", "secret123");
        int id = placeOrder("s1");

        MyOrderActivity list = openMyOrders();
        View row = row(list, id);
        List<String> texts = Screens.texts(row);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("花语婚礼策划", "浪漫草坪婚礼套餐", "￥12800", "服务类型：策划布置",
                "服务时间：2030-5-20", "待付款", "立即支付", "取消订单")));

        // On an unpaid order the left button pays: it starts SubmitOrderActivity with the order as
        // a JSON extra.
        row.findViewById(R.id.item_order_btn_left).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, new org.json.JSONObject(pay.getStringExtra("json")).getInt("id"));
        row.findViewById(R.id.item_order_content_lay).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("id", 0));

        // The right button cancels, but only after the dialog is confirmed.
        row.findViewById(R.id.item_order_btn_right).performClick();
        confirmDialog();
        Screens.waitFor(() -> toasted("取消订单成功"));
        assertEquals("cancelled", stored(id).getString("status"));
        Screens.settle();
        // After the cancel, the order has left the local list as well as changing status on the
        // server.
        assertTrue(list.orders.stream().noneMatch(o -> o.optInt("id") == id));
    }

    @Test
    public void anExpiredOrderIsDeletedAndAFinishedOneRatesItsShop() throws Exception {
        logIn("13800000002", "welcome88");
        int expired = placeOrder("s3");
        // An expiry date in the past makes the order show as expired instead of unpaid.
        stored(expired).put("expired_at", "2020-01-01 00:00:00");
        int finished = placeOrder("s4");
        // Status "end" marks the order finished.
        stored(finished).put("status", "end");

        MyOrderActivity list = openMyOrders();
        View done = row(list, finished);
        assertTrue(Screens.texts(done).containsAll(Arrays.asList("已完成", "立即评价")));
        done.findViewById(R.id.item_order_btn_right).performClick();
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(GradeActivity.class.getName(), rate.getComponent().getClassName());
        // Rating goes to shop t4, the shop behind service s4.
        assertEquals("t4", rate.getStringExtra("id"));
        done.findViewById(R.id.item_order_lay_business).performClick();
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("t4", shop.getStringExtra("id"));

        View old = row(list, expired);
        assertTrue(Screens.texts(old).containsAll(Arrays.asList("已过期", "删除订单")));
        // An expired order no longer offers payment, only deletion.
        assertFalse(Screens.texts(old).contains("立即支付"));
        old.findViewById(R.id.item_order_btn_right).performClick();
        confirmDialog();
        // Deletion is asynchronous, so the test waits for the row to leave the list before
        // checking the server's status.
        Screens.waitFor(() -> list.orders.stream().noneMatch(o -> o.optInt("id") == expired));
        assertEquals("deleted", stored(expired).getString("status"));
    }
}
