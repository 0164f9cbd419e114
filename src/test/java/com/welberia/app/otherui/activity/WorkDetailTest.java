/*
 * Tests the case-work detail screen, opened with an intent that carries the work id, as the works
 * tab does. open returns once the root shows. shown forces a measure and layout at 1080 by 20000
 * pixels, so every row of the RecyclerView is bound before its texts are collected. The tests
 * cover three works: a video work with its player, its fee and team tabs and its booking entry; a
 * picture work whose images must come from the server; and a logged-out query that passes through
 * login before collect and comment.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: a case work (1/work/get, 0/advanceorder/work/options) with its video in the embedded player, collect, query
 * and the team. The works tab's row opens WorkDetailActivity with the work's id under "id"; these tests start the
 * screen with that intent.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Opens a work as a row of the works tab does, and waits until it is shown. */
    private static WorkDetailActivity open(String id) throws Exception {
        WorkDetailActivity detail = Screens.start(new Intent(app(), WorkDetailActivity.class).putExtra("id", id));
        // Returns only after the root is shown, so callers can read the list straight away.
        Screens.waitFor(() -> detail.root.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** What the work's list shows now (laid out at a tall size so every row is there). */
    private static List<String> shown(WorkDetailActivity detail) {
        RecyclerView list = detail.workDetailRv;
        // Without this tall exact size, the RecyclerView binds only the rows that fit the screen,
        // and lower rows such as the comments would be missing from the texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return Screens.texts(list);
    }

    @Test
    public void aVideoWorkShowsItsContentAndPlaysItsVideo() throws Exception {
        WorkDetailActivity detail = open("w5");

        List<String> content = shown(detail);
        assertTrue(content.toString(), content.containsAll(Arrays.asList("婚礼快剪视频", "流年婚礼摄像", "上海·浦东新区",
                "类型：婚礼摄像", "时间：2026-06-18", "    三分钟婚礼快剪，记录从迎亲到晚宴的一天。", "暂无评论")));
        assertEquals(View.VISIBLE, detail.medieView.getVisibility());
        // The player is awaited because it is set some time after the content shows.
        Screens.waitFor(() -> detail.player != null);
        assertEquals("XMTAwMDAwMDAwMA", detail.player.getPlayingVideoId());

        // Fee and team switch the rows inside the list, so shown lays the list out again before
        // each read.
        detail.workDetailRv.findViewById(R.id.work_detail_btn_fee).performClick();
        assertTrue(shown(detail).containsAll(Arrays.asList("双机位快剪", "￥4800")));
        detail.workDetailRv.findViewById(R.id.work_detail_btn_team).performClick();
        assertTrue(shown(detail).containsAll(Arrays.asList("赵川", "摄像师", "李青", "剪辑师")));

        detail.workDetailBtnBuy.performClick();
        Intent team = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("t6", team.getStringExtra("id"));
        // bookingDates fills on its own, so it is polled rather than read at once.
        Screens.waitFor(() -> detail.bookingDates.size() == 4);
        assertEquals(Arrays.asList("半年内", "半年到一年", "一年以后", "尚未确定"), detail.bookingDates);
    }

    @Test
    public void aWorkThatIsNotAVideoShowsItsPicturesAndNoPlayer() throws Exception {
        WorkDetailActivity detail = open("w1");

        List<String> content = shown(detail);
        assertTrue(content.toString(), content.containsAll(Arrays.asList("海边的白色婚礼", "花语婚礼策划",
                "色彩：白色 浅蓝", "环境：户外 海滩", "三亚海棠湾")));
        assertEquals(View.GONE, detail.medieView.getVisibility());
        // Settles pending work first, so a null player means none was created, not one still on
        // its way.
        Screens.settle();
        assertNull(detail.player);
        // Lays the list out again, so the picture rows exist as direct children before they are
        // picked by view id.
        shown(detail);
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < detail.workDetailRv.getChildCount(); i++) {
            if (detail.workDetailRv.getChildAt(i).getId() == R.id.item_image_iv) {
                pictures.add((ImageView) detail.workDetailRv.getChildAt(i));
            }
        }
        assertEquals(2, pictures.size());
        // the served pictures (64 wide), not the loader's failure picture
        Screens.waitFor(() -> pictures.stream().allMatch(p -> ((BitmapDrawable) p.getDrawable()).getBitmap().getWidth() == 64));
    }

    @Test
    public void queryAsksALoggedOutUserToLogInThenOpensTheQuery() throws Exception {
        WorkDetailActivity detail = open("w2");

        detail.workDetailBtnQuery.performClick();
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Pauses the detail screen by hand, as leaving for login would, so the resume below
        // follows the lifecycle order the screen expects.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        LoginActivity login = Screens.start(toLogin);
        login.loginEtPhone.setText("13800000001");
        login.loginEtPassword.setText("secret123");
        login.loginBtnSubmit.performClick();
        Screens.waitFor(login::isFinishing);
        // Hands the login screen's own result intent back first and then resumes, matching the
        // platform order of onActivityResult before onResume.
        shadowOf(detail).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        // Waits for the reload's loading dialog to close before the buttons are used again.
        Screens.waitFor(() -> !detail.loadingDialog.isShowing());

        detail.workDetailBtnQuery.performClick();
        Intent query = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateWorkAppointActivity.class.getName(), query.getComponent().getClassName());
        // The query screen receives the price ranges as a string list and the work as a string,
        // checked here by its title.
        assertEquals(Arrays.asList("1万以下", "1万-3万", "3万-5万", "5万以上"), query.getStringArrayListExtra("price"));
        assertTrue(query.getStringExtra("work").contains("故宫红墙中式婚礼"));

        // collect, then take it back: the server keeps it for the user
        detail.workDetailBtnCollect.performClick();
        Screens.waitFor(() -> detail.isCollected);
        assertTrue(ApiServer.start().isCollected(ApiServer.start().userOf(app().getToken()), "work", "w2"));
        // Lays the list out so the collect counter view is bound before it is read.
        shown(detail);
        assertEquals("1", ((android.widget.TextView) detail.workDetailRv.findViewById(R.id.work_detail_tv_collect)).getText().toString());
        detail.workDetailBtnCollect.performClick();
        // Waits on clickable as well as the flag, so the chat button is tapped only once the
        // screen takes taps again.
        Screens.waitFor(() -> !detail.isCollected && detail.clickable);
        assertFalse(ApiServer.start().isCollected(ApiServer.start().userOf(app().getToken()), "work", "w2"));

        detail.workDetailBtnChat.performClick();
        Intent comment = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("work", comment.getStringExtra("type"));
        assertEquals("w2", comment.getStringExtra("id"));
    }
}
