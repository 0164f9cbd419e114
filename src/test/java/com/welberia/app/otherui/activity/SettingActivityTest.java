/*
 * Tests of SettingActivity, opened from the "me" tab of the launcher activity. meTab moves the
 * ViewPager to page 3 and returns the UserFragment's view; SkinActivityTest uses it too.
 * openSettings starts the launcher and follows the Intent that the settings row starts. One test
 * covers feedback, the service dial, about, the copy dialog and the web page. The other fills the
 * image cache and the camera folder, clears them and logs out.
 */
package com.welberia.app.otherui.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.base.ConfigStore;
import com.welberia.lcq.hlh.mainui.MainActivity;
import com.welberia.lcq.hlh.mainui.UserFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static com.welberia.lcq.hlh.Screens.logIn;
import static com.welberia.lcq.hlh.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 38: settings: feedback, customer service, about, the WeChat id, the Weibo page, clearing the image cache, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** The "me" tab's view, after the launcher started the app. */
    static View meTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        // idle lets the fragment for the new page attach before the fragment list is searched.
        Screens.idle();
        // The first UserFragment found gives the view. If none is found, the AssertionError makes
        // the test fail.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    private static SettingActivity openSettings() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        meTab(main).findViewById(R.id.user_setting_lay).performClick();
        // The settings Intent is the next one the main activity started, so it is read right after
        // the click.
        return Screens.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedbackServiceAboutWeChatAndWeibo() throws Exception {
        logIn("13800000001", "secret123");
        SettingActivity settings = openSettings();

        settings.findViewById(R.id.setting_surgest).performClick();
        SuggestActivity suggest = Screens.start(shadowOf(settings).getNextStartedActivity());
        // With empty input the first tap only shows a message and keeps the screen open. The
        // second tap, with text, sends the feedback and finishes.
        suggest.findViewById(R.id.content_header_right_lay).performClick();
        assertEquals("您什么都还没有输入", ((TextView) suggest.findViewById(R.id.surgest_msg)).getText().toString());
        assertFalse(suggest.isFinishing());
        ((EditText) suggest.findViewById(R.id.surgest_input)).setText("希望多些婚礼场地");
        suggest.findViewById(R.id.content_header_right_lay).performClick();
        Screens.waitFor(suggest::isFinishing);
        assertTrue(toasted("谢谢您的宝贵意见"));
        // The last row of the "feedback" table is the one just sent, stored with user u1, who
        // logged in at the start.
        JSONArray feedback = ApiServer.start().table("feedback");
        assertEquals("希望多些婚礼场地", feedback.getJSONObject(feedback.length() - 1).getString("text"));
        assertEquals("u1", feedback.getJSONObject(feedback.length() - 1).getString("user"));

        settings.findViewById(R.id.setting_kefu).performClick();
        // The customer service row starts an ACTION_DIAL Intent; the test checks its action and
        // number.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        settings.findViewById(R.id.setting_about).performClick();
        AboutActivity about = Screens.start(shadowOf(settings).getNextStartedActivity());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_cuv)).getText().toString());

        // the WeChat id and the Weibo page come from the version check the launch made
        settings.findViewById(R.id.setting_weixin).performClick();
        // getLatestDialog returns the dialog the tap opened. Its ok button copies the shown id to
        // the clipboard and toasts.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("hlh_wedding", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        dialog.findViewById(R.id.common_dialog_ok).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hlh_wedding", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted("复制成功"));

        settings.findViewById(R.id.setting_weibo).performClick();
        Intent weibo = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), weibo.getComponent().getClassName());
        assertEquals("http://m.weibo.cn/d/example_account", weibo.getStringExtra("url"));
    }

    @Test
    public void clearTheImageCacheThenLogOut() throws Exception {
        LoginActivity login = Screens.start(new Intent(app(), LoginActivity.class));
        login.loginEtPhone.setText("13800000002");
        login.loginEtPassword.setText("welcome88");
        login.loginBtnSubmit.performClick();
        Screens.waitFor(login::isFinishing);
        // Logged in as u2, the test writes a 300 KB file into the image cache folder so the size
        // label cannot read zero.
        File cached = new File(StorageUtils.getOwnCacheDirectory(app(), ConfigStore.imagesDir), "cached-image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = openSettings();
        TextView clear = settings.findViewById(R.id.setting_clear);
        // The label must show a size with digits on both sides of a point and must not be zero.
        assertTrue(clear.getText().toString().matches("清除缓存（\\d+\\.\\d+M\\)") && !clear.getText().toString().contains("（0.0M"));
        // with a storage card the app may write to, the cropper keeps its pictures in the camera folder there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cropped = new File(StorageUtils.getOwnCacheDirectory(app(), ConfigStore.cameraDir), "me.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[1024]);
        }

        // One click deletes both files and resets the label to 0.0M. The assertions follow without
        // any wait.
        clear.performClick();
        assertFalse(cached.exists());
        assertFalse(cropped.exists());
        assertEquals("清除缓存 (0.0M)", clear.getText().toString());

        View logout = settings.findViewById(R.id.setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // Logging out clears the stored user entry and finishes the settings screen.
        logout.performClick();
        assertNull(app().getUserEntry());
        assertTrue(settings.isFinishing());
    }
}
