package com.welberia.app.otherui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.PushReceiverTest;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34: after login the app takes its IM token from 0/client/appconfig and connects; a vendor's message lights the
 * unread marks, the "me" tab's message entry lists it (ConversationListActivity) and its row opens the conversation
 * (ConversationActivity), where the user answers. A vendor's reply is put in through the IM stand-in. The detail
 * screens' chat buttons need their screen's data (other parts' endpoints), so the conversation is opened here from
 * the message list and from an IM push notification, through the same rong:// intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Starts the app, logs the first seed user in on the login screen and waits for the IM connection. */
    private static MainActivity startLoggedIn() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        logIn("13800000001", "secret123");
        Screens.waitFor(() -> logged("rongyunconnect", "--onSuccessu1"));
        return main;
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** Starts the screen a rong:// intent resolves to, as Android does. */
    private static ConversationActivity open(Intent chat) throws Exception {
        assertEquals(ConversationActivity.class.getName(),
                app().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        return Screens.start(new Intent(chat).setComponent(new ComponentName(app(), ConversationActivity.class)));
    }

    /** Clicks the clickable row that shows the text. */
    private static boolean clickRow(View view, String text) {
        if (view.isClickable() && view instanceof ViewGroup && Screens.texts(view).contains(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aVendorsMessageIsMarkedUnreadListedAndAnswered() throws Exception {
        MainActivity main = startLoggedIn();
        RongIMClient.deliver("t1", "花语婚礼策划", "u1", "您好，请问婚期是哪天？");
        Screens.idle();
        TabLayout tabs = main.findViewById(R.id.main_bottom_bar);
        assertEquals(View.VISIBLE, tabs.getTabAt(3).getCustomView().findViewById(R.id.tab_iv_flag).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_iv_message_flag).getVisibility());

        main.findViewById(R.id.user_message_lay).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), next.getComponent().getClassName());
        ConversationListActivity list = Screens.start(next);
        View rows = list.findViewById(R.id.conversationlist);
        assertTrue(Screens.texts(rows).toString(),
                Screens.texts(rows).containsAll(Arrays.asList("花语婚礼策划", "您好，请问婚期是哪天？", "1")));

        assertTrue(clickRow(rows, "您好，请问婚期是哪天？"));
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals("t1", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = open(chat);
        assertEquals("花语婚礼策划", ((TextView) conversation.findViewById(R.id.content_header_center_text)).getText());
        View messages = conversation.findViewById(R.id.conversation);
        assertTrue(Screens.texts(messages).contains("花语婚礼策划：您好，请问婚期是哪天？"));
        assertEquals(0, RongIM.getInstance().getRongIMClient().getTotalUnreadCount());

        ViewGroup bar = (ViewGroup) ((ViewGroup) messages).getChildAt(1);
        ((TextView) bar.getChildAt(0)).setText("五月二十日");
        bar.getChildAt(1).performClick();
        // the vendor answers while the conversation is on screen: shown at once, not counted unread
        RongIMClient.deliver("t1", "花语婚礼策划", "u1", "好的，我们那天有档期");
        Screens.idle();
        List<String> shown = Screens.texts(((ViewGroup) messages).getChildAt(0));
        assertEquals(Arrays.asList("花语婚礼策划：您好，请问婚期是哪天？", "小红：五月二十日", "花语婚礼策划：好的，我们那天有档期"),
                shown.subList(shown.size() - 3, shown.size()));
        assertEquals(0, RongIM.getInstance().getRongIMClient().getTotalUnreadCount());
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://api.service.example/2/api/" + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aBadImTokenLeavesTheChatOfflineAndAMessageComesAsAPush() throws Exception {
        startLoggedIn();
        // the password is reset on another phone (to the same one): this session's token is no longer known, so
        // appconfig gives an empty IM token when the network changes
        post("member/send_findpassword_sms", "phone=13800000001");
        String code = ApiServer.start().lastSms("13800000001").replaceAll("\\D", "");
        post("member/resetPasswordBySMS", "phone=13800000001&password=secret123&code=" + code);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.waitFor(() -> logged("LoginActivity", "--onTokenIncorrect"));
        assertEquals("", app().rongToken);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        RongIMClient.deliver("t4", "光影婚纱摄影", "u1", "样片已发送，请查收");
        Screens.idle();
        List<Notification> all = shadowOf(manager).getAllNotifications();
        Notification push = all.get(all.size() - 1);
        assertEquals("光影婚纱摄影", push.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("样片已发送，请查收", push.extras.getString(Notification.EXTRA_TEXT));

        // tapping it starts the app, which opens the conversation
        push.contentIntent.send();
        MainActivity main = Screens.start(shadowOf(app()).getNextStartedActivity());
        ConversationActivity conversation = open(shadowOf(main).getNextStartedActivity());
        assertEquals("光影婚纱摄影", ((TextView) conversation.findViewById(R.id.content_header_center_text)).getText());
        assertTrue(Screens.texts(conversation.findViewById(R.id.conversation)).contains("光影婚纱摄影：样片已发送，请查收"));
    }
}
