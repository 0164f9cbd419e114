/*
 * Robolectric tests for the password login, phone registration and SMS password reset screens,
 * driven through their views against the API server's accounts. Screens.start launches an
 * activity, Screens.waitFor polls until a condition holds, and closeAll runs after each test.
 * Screens.app() gives the application whose user entry is set after a successful login or
 * registration and stays null after a refusal. SMS codes are read back from the last message the
 * server sent to the phone, keeping only its digits.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;

import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15, 17, 18: log in with a password, register by phone, reset the password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void close() throws Exception {
        // Closes every screen a test opened, so the next test does not see another test's
        // activities.
        Screens.closeAll();
    }
    private static LoginActivity login() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void passwordLoginSavesTheUserAndReturnsSuccess() throws Exception {
        LoginActivity activity = login();
        activity.loginEtPhone.setText("13800000001");
        activity.loginEtPassword.setText("secret123");
        activity.loginBtnSubmit.performClick();

        // Finishing the screen is the sign that the login reply was handled; the result extra is
        // read only after that.
        Screens.waitFor(activity::isFinishing);
        assertEquals("success", shadowOf(activity).getResultIntent().getStringExtra("result"));
        UserEntry user = app().getUserEntry();
        assertEquals("u1", user.userId);
        assertEquals("小红", user.name);
        assertEquals("13800000001", user.phone);
        assertFalse(user.authToken.isEmpty());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnEmptyPhone() throws Exception {
        LoginActivity activity = login();
        activity.loginEtPassword.setText("secret123");
        activity.loginBtnSubmit.performClick();
        // Checked without waiting, so an empty phone is refused on the spot, before any request is
        // made.
        assertEquals("登录账号不能为空", activity.loginTvMessage.getText().toString());

        activity.loginEtPhone.setText("13800000001");
        activity.loginEtPassword.setText("wrong-password");
        activity.loginBtnSubmit.performClick();
        // A wrong password is refused by the server, so the test waits for the message; the screen
        // stays open and no user is saved.
        Screens.waitFor(() -> activity.loginTvMessage.getText().toString().equals("用户名或密码错误"));
        assertFalse(activity.isFinishing());
        assertNull(app().getUserEntry());
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() throws Exception {
        RegisterActivity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        activity.loginEtPhone.setText("13900000017");
        activity.sendVcodeButton.performClick();
        // canSubmit turns true once the code has been sent, and the send button then stays
        // unclickable.
        Screens.waitFor(() -> activity.canSubmit);
        assertFalse(activity.sendVcodeButton.isClickable());

        activity.loginEtVcode.setText(code("13900000017"));
        activity.loginEtPassword.setText("abc12");
        activity.loginBtnSubmit.performClick();
        // "abc12" has 5 characters and is refused at once with the 6-character message, without
        // contacting the server.
        assertEquals("请输入6位以上密码", activity.loginTvMessage.getText().toString());

        activity.loginEtPassword.setText("abc123");
        activity.loginBtnSubmit.performClick();
        // Waits for the saved user's phone to match the new number, so an earlier user cannot
        // satisfy the check.
        Screens.waitFor(() -> app().getUserEntry() != null && "13900000017".equals(app().getUserEntry().phone));
        assertFalse(app().getUserEntry().authToken.isEmpty());
    }

    @Test
    public void registerRefusesAWrongCode() throws Exception {
        RegisterActivity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        activity.loginEtPhone.setText("13900000018");
        activity.sendVcodeButton.performClick();
        Screens.waitFor(() -> activity.canSubmit);

        // Picks whichever of 000000 and 111111 differs from the real code, so the entered code is
        // wrong in every case.
        activity.loginEtVcode.setText(code("13900000018").equals("000000") ? "111111" : "000000");
        activity.loginEtPassword.setText("abc123");
        activity.loginBtnSubmit.performClick();
        Screens.waitFor(() -> activity.loginTvMessage.getText().toString().equals("验证码错误"));
        assertNull(app().getUserEntry());
    }

    @Test
    public void resetPasswordBySmsThenLoginWithTheNewPassword() throws Exception {
        FindPassActivity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), FindPassActivity.class));
        activity.loginEtPhone.setText("13800000003");
        activity.vcodeButton.performClick();
        Screens.waitFor(() -> activity.enabled);

        activity.loginEtVcode.setText(code("13800000003"));
        activity.loginEtPassWord.setText("newpass99");
        activity.loginBtnSubmit.performClick();
        Screens.waitFor(() -> app().getUserEntry() != null);

        // The user is cleared so the login below has to succeed with the new password alone.
        app().clearUserInfo();
        LoginActivity login = login();
        login.loginEtPhone.setText("13800000003");
        login.loginEtPassword.setText("newpass99");
        login.loginBtnSubmit.performClick();
        Screens.waitFor(login::isFinishing);
        assertEquals("小美", app().getUserEntry().name);
    }

    private static String sms(String phone) {
        try {
            // ApiServer.start() is used to reach the running server, and a failure becomes an
            // AssertionError so callers need no throws clause.
            return ApiServer.start().lastSms(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The code in the text message the stand-in server sent. */
    private static String code(String phone) {
        // Keeps only the digits of the message, which is the code to type into the form.
        return sms(phone).replaceAll("\\D", "");
    }
}
