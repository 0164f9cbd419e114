/*
 * Tests the fourth tab, UserFragment. openMeTab() launches MainActivity, moves the pager to page 3
 * and returns that page. A test either logs in through Screens.logIn or saves a user directly with
 * app().saveUserInfo. It then checks that the tab refreshes the saved user from the server, drops
 * a login the server no longer accepts, logs out after a confirmation dialog, and sends a
 * logged-out user to LoginActivity.
 */
package com.welberia.lcq.hlh.mainui;

import android.content.Intent;
import android.view.View;

import com.welberia.app.otherui.activity.LoginActivity;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.bean.UserEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the "me" tab (member/me) and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @After
    public void close() throws Exception {
        // Ends every screen so each test launches a new MainActivity.
        Screens.closeAll();
    }
    private static UserFragment openMeTab() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        // The pager is moved directly, not by a tab click. idle() lets page 3 be created before it
        // is cast to UserFragment.
        main.mainViewPager.setCurrentItem(3);
        Screens.idle();
        return (UserFragment) main.fragments.get(3);
    }

    @Test
    public void meTabShowsTheUserFromTheServer() throws Exception {
        logIn("13800000001", "secret123");
        UserEntry saved = app().getUserEntry();
        // A stale local name means the "小红" seen later can only come from the server's reply,
        // which must also overwrite the saved user.
        saved.name = "旧名字";
        app().saveUserInfo(saved);

        UserFragment me = openMeTab();

        // A logged-in user hides the login button at once, without waiting for the reply.
        assertEquals(View.GONE, me.loginButton.getVisibility());
        Screens.waitFor(() -> me.titleText.getText().toString().equals("小红"));
        assertEquals("小红", me.userDesc.getText().toString());
        assertEquals("小红", app().getUserEntry().name);
        assertEquals("13800000001", app().getUserEntry().phone);
    }

    @Test
    public void anExpiredLoginLogsOut() throws Exception {
        // A saved user whose login the server no longer accepts. Loading the tab must clear it and
        // show the login button.
        app().saveUserInfo(new UserEntry("u1", "小红", "", "", "no-longer-valid", "", "", "13800000001"));

        UserFragment me = openMeTab();

        Screens.waitFor(() -> me.loginButton.getVisibility() == View.VISIBLE);
        assertNull(app().getUserEntry());
        boolean told = false;
        // Every shown toast is searched by the texts in its view, so the check holds even if other
        // toasts came after this one.
        for (android.widget.Toast toast : shadowOf(app()).getShownToasts()) {
            told |= Screens.texts(toast.getView()).contains("登录信息过期，请重新登录");
        }
        assertTrue(told);
    }

    @Test
    public void logOutFromTheMeTab() throws Exception {
        logIn("13800000001", "secret123");
        UserFragment me = openMeTab();
        Screens.waitFor(() -> me.titleText.getText().toString().equals("小红"));

        me.logoutButton.performClick();
        // The logout button only opens a confirmation dialog. Its ok button does the logout, so
        // the state checks come after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();

        assertNull(app().getUserEntry());
        assertFalse(app().isLoggedIn());
        assertEquals(View.VISIBLE, me.loginButton.getVisibility());
    }

    @Test
    public void loggedOutTheLoginButtonOpensTheLoginScreen() throws Exception {
        UserFragment me = openMeTab();

        // With nobody logged in, the button is visible and starts LoginActivity. That is read as
        // the next activity started by the hosting MainActivity.
        me.loginButton.performClick();

        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
