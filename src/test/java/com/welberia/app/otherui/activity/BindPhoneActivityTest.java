/*
 * Drives phone binding from start to end for a WeChat-signed-in user. Tapping a service's query
 * button routes the user to BindPhoneActivity, where the user requests an SMS code, is refused
 * with a wrong code and then binds the phone with the right one. sms() reads the code back from
 * the API server's SMS log. The test then checks both the app's saved user and the server's record
 * of that user.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;

import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: a user without a phone (signed in with WeChat) binds one before booking a service. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @After
    public void close() throws Exception {
        // The property is removed after each test so the WeChat account used here does not carry
        // into the next test.
        System.clearProperty("sharesdk.account.Wechat");
        Screens.closeAll();
    }
    @Test
    public void bindAPhoneWithTheSmsCodeAfterAWrongOne() throws Exception {
        LoginActivityTest.weChatLogin("wx-openid-19,微信小李");
        ServiceDetailActivity service = Screens.start(new Intent(app(), ServiceDetailActivity.class).putExtra("id", "s1"));
        service.findViewById(com.welberia.lcq.hlh.R.id.service_detail_btn_query).performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = Screens.start(next);

        bind.loginEtPhone.setText("13900000019");
        bind.vcodeButton.performClick();
        // The button must stop being clickable right after the tap, before any reply has arrived.
        assertFalse(bind.vcodeButton.isClickable());
        // Both the logged SMS and the countdown label come asynchronously, so the test waits until
        // both are present.
        Screens.waitFor(() -> sms() != null && bind.vcodeButton.getText().toString().endsWith("秒后重新获取"));
        // Strips every non-digit, leaving only the numeric code whatever wording surrounds it.
        String code = sms().replaceAll("\\D", "");

        // Chooses a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        bind.loginEtVcode.setText(code.equals("000000") ? "111111" : "000000");
        bind.loginBtnSubmit.performClick();
        Screens.waitFor(() -> bind.loginTvMessage.getText().toString().equals("验证码错误"));
        // A wrong code must leave the screen open so the user can retry.
        assertFalse(bind.isFinishing());

        bind.loginEtVcode.setText(code);
        bind.loginBtnSubmit.performClick();
        Screens.waitFor(bind::isFinishing);
        assertEquals("13900000019", app().getUserEntry().phone);
        // The server's user for the app's current token must carry the bound phone as well.
        assertEquals("13900000019", ApiServer.start().userOf(app().getToken()).getString("phone"));
    }

    /**
     * Rethrows the checked exception as an AssertionError so the lookup can be used inside
     * expressions such as the waitFor condition; any failure fails the test.
     */
    private static String sms() {
        try {
            return ApiServer.start().lastSms("13900000019");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
