/*
 * Drives a payment from start to finish. It logs in, places an order with the order-creation
 * helper, opens that order's detail screen, taps pay, and starts the payment screen that the tap
 * asked for. It then checks the order's fields on that screen and submits. Finally it checks that
 * the failure toast appears, that nothing leads back to the order detail, that no success toast
 * appears, and that the stored order still has the to_pay status.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;

import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** Job 28: pay an order (0/pay_center/get, then the Alipay stand-in, which answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {

    /**
     * Runs after each test, so screens opened here do not carry over into the next test.
     */
    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void payingFromTheOrderDetailEndsUnpaid() throws Exception {
        logIn("13800000001", "secret123");
        int id = placeOrder("s4");
        OrderDetailActivity detail = OrderDetailTest.open(id);
        detail.payBtn.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());

        SubmitOrderActivity pay = Screens.start(next);
        List<String> shown = Screens.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("支付订单", "订单编号：" + id, "服务名称：外景婚纱照",
                "服务类型：婚纱摄影", "服务商家：光影婚纱摄影", "婚礼时间：2030-5-20", "￥5999", "支付宝支付")));

        pay.submitOrderBtnSubmit.performClick();
        // The payment answer arrives later, so the test polls until the failure toast shows before
        // it asserts on what followed.
        Screens.waitFor(() -> toasted("支付失败"));
        Intent after = shadowOf(pay).peekNextStartedActivity();
        // A null intent means no screen was started. Either way, a failed payment must not lead
        // back to the order detail screen.
        assertTrue(after == null || !after.getComponent().getClassName().equals(OrderDetailActivity.class.getName()));
        assertFalse(toasted("支付成功"));
        assertEquals("to_pay", stored(id).getString("status"));
    }
}
