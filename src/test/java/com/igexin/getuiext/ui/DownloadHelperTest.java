/*
 * Tests DownloadHelper under Robolectric. addDownload puts a pending task into the Downloads
 * content provider and a row into the appinfo table. notifyRun, sendPauseAction and
 * sendInstallAction then change the task's status or start the install screen. Each step also
 * posts a report that ExtensionApi records as "package:code". Reports arrive asynchronously, so
 * waitForReport polls while idling the main looper. An app download reports 13 on add, 7 on run
 * and 6 on pause, and a DIFF update reports 9 on run and 8 on pause. A report link without a
 * query, or one that is not http, produces no report.
 */
package com.igexin.getuiext.ui;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.igexin.download.Downloads;
import com.igexin.getuiext.common.model.UpdateInfo;
import com.igexin.getuiext.data.ServiceLocator;
import com.igexin.getuiext.ui.widget.DownloadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ExtensionApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    private Application app;

    @Before
    public void start() throws Exception {
        standin.ApiServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds an app download whose package name and report link vary per test; the name contains
     * '*' and must be stored unchanged.
     */
    private static DownloadInfo game(String pkgName, String reportUrl) {
        DownloadInfo item = new DownloadInfo();
        item.name = "Game*Pro";
        item.pkgName = pkgName;
        item.url = "http://img.sampleapp.example/game.apk";
        item.reportUrl = reportUrl;
        item.versionCode = 3;
        return item;
    }

    /**
     * Queries the task's own URI, CONTENT_URI/<id>, and reads column 1, the status; it returns -1
     * when no task has that id.
     */
    private int status(int id) {
        try (Cursor task = app.getContentResolver().query(Downloads.CONTENT_URI.buildUpon().appendPath("" + id).build(),
                new String[]{"hint", Downloads.STATUS}, null, null, null)) {
            return task.moveToFirst() ? task.getInt(1) : -1;
        }
    }

    private static void waitForReport(String report) throws InterruptedException {
        // Up to 200 rounds of 25 ms gives about five seconds, and idling the main looper each
        // round lets posted report work run.
        for (int i = 0; i < 200 && !ExtensionApi.reports().contains(report); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message lists every report seen, so a wrong code shows up in the output.
        assertTrue(ExtensionApi.reports() + " lacks " + report, ExtensionApi.reports().contains(report));
    }

    @Test
    public void addedDownloadIsQueuedStoredAndReportedThenRunsPausesAndInstalls() throws Exception {
        DownloadInfo item = game("com.example.game", "http://report.getui.example/track?ad=ad1");

        int id = DownloadHelper.addDownload(app, item, true);

        assertTrue(id > 0);
        assertEquals(Downloads.STATUS_PENDING, status(id));
        // The appinfo row is found by download_id, which ties it to the task id returned by
        // addDownload.
        try (Cursor row = ServiceLocator.getInstance().appInfoDao.database.getReadableDatabase().rawQuery(
                "SELECT name, versionCode FROM appinfo WHERE download_id = ?", new String[]{"" + id})) {
            assertTrue(row.moveToFirst());
            assertEquals("Game*Pro", row.getString(0));
            assertEquals(3, row.getInt(1));
        }
        waitForReport("com.example.game:13");

        DownloadHelper.notifyRun(app, id, item);
        // Status changes are posted to the main looper, so it is idled before reading the status.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Downloads.STATUS_RUNNING, status(id));
        waitForReport("com.example.game:7");

        DownloadHelper.sendPauseAction(app, id, item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Downloads.STATUS_PAUSED, status(id));
        waitForReport("com.example.game:6");

        DownloadHelper.sendInstallAction(app, "/sdcard/libs/tmp/GamePro.apk", item);
        shadowOf(Looper.getMainLooper()).idle();
        // The install step starts an activity instead of changing the task, so the check reads the
        // next started intent.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The given path becomes a file URI and the type is the APK MIME type, which is what a
        // package installer matches on.
        assertEquals("file:///sdcard/libs/tmp/GamePro.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updatesReportTheirOwnCodesAndAnUnknownIdChangesNoTask() throws Exception {
        UpdateInfo update = new UpdateInfo();
        update.pkgName = "com.example.update";
        update.updateType = UpdateInfo.UpdateType.DIFF;
        int id = DownloadHelper.addDownload(app, update, false);

        // An id that names no task leaves the real task pending, and a query for it finds no row,
        // yet the run report 9 is still sent for the update.
        DownloadHelper.notifyRun(app, id + 1000, update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Downloads.STATUS_PENDING, status(id));
        assertEquals(-1, status(id + 1000));
        waitForReport("com.example.update:9");
        // No idle is needed here because waitForReport idles the looper itself on each round.
        DownloadHelper.sendPauseAction(app, id, update);
        waitForReport("com.example.update:8");
    }

    @Test
    public void aRefusedOrMissingReportLinkReportsNothing() throws Exception {
        // This link has no query string and the next one is not http; neither may produce a
        // report.
        DownloadHelper.addDownload(app, game("com.example.refused", "http://report.getui.example/track"), false);
        DownloadHelper.addDownload(app, game("com.example.nolink", "market://details"), false);
        DownloadHelper.addDownload(app, game("com.example.after", "http://report.getui.example/track?ad=ad2"), false);

        // The third add has a valid link, and once its report has arrived, the first two are
        // checked to have produced none.
        waitForReport("com.example.after:13");
        List<String> reports = ExtensionApi.reports();
        assertFalse(reports.contains("com.example.refused:13"));
        assertFalse(reports.contains("com.example.nolink:13"));
    }
}
