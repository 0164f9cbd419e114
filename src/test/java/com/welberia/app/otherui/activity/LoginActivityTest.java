/*
 * Tests social login from LoginActivity. The ShareSDK account for a platform comes from a system
 * property of the form "account id,nickname", which the @After method clears. openLogin reaches
 * the login screen the way a user does, through the main screen's "me" tab, and weChatLogin builds
 * on it for other tests. The tests check that one account maps to a single user across two logins
 * and that a platform with no account leaves the user logged out.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: log in with WeChat, QQ or Weibo (ShareSDK's showUser, then auth/oauth_login and member/me). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void close() throws Exception {
        // System properties are shared by the whole JVM, so they are cleared so that no account
        // carries over into later tests.
        System.clearProperty("sharesdk.account.Wechat");
        System.clearProperty("sharesdk.account.SinaWeibo");
        Screens.closeAll();
    }
    /** The login screen as the "me" tab's login button opens it, after the launcher started the app. */
    static LoginActivity openLogin() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        Screens.idle();
        main.findViewById(R.id.user_header_btn_login).performClick();
        // The intent started by the login button is run as the login screen.
        return Screens.start(shadowOf(main).getNextStartedActivity());
    }

    /** Logs in with WeChat for the account the ShareSDK setting names. */
    static void weChatLogin(String account) throws Exception {
        // The property must be set before the button is tapped; the value is "account
        // id,nickname".
        System.setProperty("sharesdk.account.Wechat", account);
        LoginActivity login = openLogin();
        login.loginBtnWeixin.performClick();
        Screens.waitFor(login::isFinishing);
    }

    @Test
    public void weChatLoginMakesTheUserOnceAndLogsIn() throws Exception {
        // The text after the comma becomes the user's name, as the assertion on user.name shows.
        System.setProperty("sharesdk.account.Wechat", "wx-openid-16,微信小王");
        LoginActivity login = openLogin();
        login.loginBtnWeixin.performClick();

        Screens.waitFor(login::isFinishing);
        assertEquals("success", shadowOf(login).getResultIntent().getStringExtra("result"));
        UserEntry user = app().getUserEntry();
        assertEquals("微信小王", user.name);
        // A social login leaves the phone empty.
        assertEquals("", user.phone);
        assertFalse(user.authToken.isEmpty());

        // the same account signs in to the same user
        String id = user.userId;
        // settle lets the first login's remaining work finish before the user is cleared.
        Screens.settle();
        app().clearUserInfo();
        // The second login uses a fresh screen but the same property, so the same account signs in
        // again.
        LoginActivity again = Screens.start(new Intent(app(), LoginActivity.class));
        again.loginBtnWeixin.performClick();
        Screens.waitFor(again::isFinishing);
        assertEquals(id, app().getUserEntry().userId);
    }

    @Test
    public void aPlatformWithoutTheAccountRefusesTheLogin() throws Exception {
        LoginActivity login = openLogin();
        // No property is set for QQ, so the authorization fails.
        login.loginBtnQq.performClick();
        Screens.settle();

        assertFalse(login.isFinishing());
        assertNull(app().getUserEntry());
        assertTrue(toasted("授权失败"));
    }
}
