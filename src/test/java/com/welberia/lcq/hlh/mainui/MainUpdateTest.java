/*
 * Tests the update check that MainActivity runs on start against the test API server's "versions"
 * table. publish() adds a newer row, updateDialog() launches the app and waits for the dialog
 * titled "软件版本更新", and shown() finds a showing dialog by its text. One test follows a full
 * download to the install intent. The other covers no newer version, "以后再说", stopping a running
 * download, and a download URL the server fails on. Every change to the table is made while
 * holding the lock on the object ApiServer.start() returns, and close() trims the table back to
 * its first row.
 */
package com.welberia.lcq.hlh.mainui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 37: on start MainActivity.checkUpdate asks `version`; a newer version in the server's store shows the update
 * dialog, and "立即更新" downloads its APK (ApkDownloader) and hands it to the package installer (DownloadHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class MainUpdateTest {
    /**
     * A live reference into the server's table, so rows added or changed here are what the app's
     * requests see.
     */
    private JSONArray versions;

    @Before
    public void storage() throws Exception {
        // The APK paths checked below lie under external storage, so storage is reported as
        // mounted before every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        versions = ApiServer.start().table("versions");
    }

    @After
    public void close() throws Exception {
        Screens.closeAll();
        // Removes every row after index 0, under the same lock as publish(). Row 0 must stay,
        // because publish() copies its weibo and weixin values.
        synchronized (ApiServer.start()) {
            while (versions.length() > 1) {
                versions.remove(versions.length() - 1);
            }
        }
    }

    private void publish(String version, String desc) throws Exception {
        synchronized (ApiServer.start()) {
            // For example, publish("2", desc) adds _id "v2", phone_type "1", version "2" and a
            // download_url ending in hlh_2.apk, with weibo and weixin copied from row 0.
            versions.put(new JSONObject().put("_id", "v" + version).put("phone_type", "1").put("version", version)
                    .put("download_url", "http://www.sampleapp.example/download/hlh_" + version + ".apk")
                    .put("version_desc", desc).put("weibo", versions.getJSONObject(0).get("weibo"))
                    .put("weixin", versions.getJSONObject(0).get("weixin")));
        }
    }

    /** The dialog on show whose texts hold the title, or null. */
    private static Dialog shown(String title) {
        // isShowing is checked too, because dialogs already dismissed can still be in the shown
        // list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog).contains(title)) {
                return dialog;
            }
        }
        return null;
    }

    /** Starts the app from the launcher and waits for the update dialog. */
    private static Dialog updateDialog() throws Exception {
        Screens.start(Screens.launcherIntent());
        // The lookup runs once inside the wait and once more for the result, so the returned
        // dialog is the one showing after the wait.
        Screens.waitFor(() -> shown("软件版本更新") != null);
        return shown("软件版本更新");
    }

    private static List<String> texts(Dialog dialog) {
        return Screens.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        publish("2", "新增与商家聊天");
        Dialog dialog = updateDialog();
        // The first activity on ActivityStack.stack is taken to be the MainActivity just launched;
        // the cast fails otherwise.
        MainActivity main = (MainActivity) com.welberia.lcq.hlh.base.ActivityStack.stack.firstElement();
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(java.util.Arrays.asList("软件版本更新", "新增与商家聊天", "立即更新", "以后再说")));

        dialog.findViewById(R.id.common_dialog_ok).performClick();
        Dialog progress = shown("正在下载新版本");
        // Waits until the finished download starts the install activity.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "HLH/update/AppUpdate_2.apk");
        // The file name carries the published version: version "2" gives
        // HLH/update/AppUpdate_2.apk.
        assertEquals("file://" + apk, install.getData().toString());
        try (ZipFile zip = new ZipFile(apk)) {
            // Opening the file as a zip and finding a 65536-byte classes.dex shows the whole APK
            // was written, not just part of it.
            assertEquals(65536, zip.getEntry("classes.dex").getSize());
        }
        assertFalse(progress.isShowing());
    }

    @Test
    public void noNewerVersionShowsNothingAndLaterCancelOrAFailedDownloadInstallsNothing() throws Exception {
        MainActivity main = Screens.start(Screens.launcherIntent());
        // the reply came in: its share links were kept
        Screens.waitFor(() -> main.getSharedPreferences("weiboweixin", 0).contains("weibo"));
        // With only the first row there is no newer version. Settling before the check gives any
        // dialog time to appear.
        Screens.settle();
        assertNull(shown("软件版本更新"));
        // Each phase closes everything so the next updateDialog() starts a new MainActivity and a
        // new check.
        Screens.closeAll();

        publish("3", "修复问题");
        Dialog dialog = updateDialog();
        // The cancel button is the "以后再说" choice, which must simply close the dialog.
        dialog.findViewById(R.id.common_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        Screens.closeAll();

        // "立即更新", then "取消" while the download runs: the download stops and nothing is installed
        dialog = updateDialog();
        // lastElement is the MainActivity this phase just started.
        MainActivity again = (MainActivity) com.welberia.lcq.hlh.base.ActivityStack.stack.lastElement();
        dialog.findViewById(R.id.common_dialog_ok).performClick();
        Dialog progress = shown("正在下载新版本");
        // In the progress dialog, the common_dialog_ok id is the button that stops the download.
        progress.findViewById(R.id.common_dialog_ok).performClick();
        assertFalse(progress.isShowing());
        // Gives the download thread a second. A download that kept going would then show up as a
        // started install or a finished APK in the checks below.
        Thread.sleep(1000);
        Screens.settle();
        assertNull(shadowOf(again).peekNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "HLH/update/AppUpdate_3.apk").exists());
        // The partial data is kept in AppUpdate__3.tmp (note the double underscore), and it must
        // be shorter than the full 65536 bytes.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HLH/update/AppUpdate__3.tmp").length() < 65536);
        Screens.closeAll();

        // a download the server does not have: the progress closes and the failure is told
        publish("4", "修复问题");
        synchronized (ApiServer.start()) {
            // Only the path of the newest row changes, from /download/ to /files/, so the app gets
            // an error when it fetches the APK.
            versions.getJSONObject(versions.length() - 1).put("download_url", "http://www.sampleapp.example/files/hlh_4.apk");
        }
        updateDialog().findViewById(R.id.common_dialog_ok).performClick();
        Dialog failed = shown("正在下载新版本");
        // The progress dialog closes on failure, and only after that is the toast about the SD
        // card checked.
        Screens.waitFor(() -> !failed.isShowing());
        assertTrue(Screens.toasted("无法下载安装文件，请检查SD卡是否挂载"));
    }
}
