/*
 * Marks external storage as mounted, starts the launcher screen, then throws from a fresh thread
 * so the default uncaught-exception handler deals with it. The test polls until error_log holds
 * one non-empty file, then checks the report's header, message and stack, and that the top screen
 * is finishing.
 */
package com.welberia.lcq.hlh.base;

import android.os.Environment;

import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.mainui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 40: AppContext makes CrashReporter the handler of uncaught exceptions; a crash writes the report (version,
 * Android, message, stack) to error_log/<time>.txt on the SD card through CrashLogWriter and FileUtil, and finishes
 * the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    @Test
    public void aCrashIsLoggedToTheCardAndTheScreenFinished() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Screens.start(Screens.launcherIntent());

        // The thread has no handler of its own, so its exception goes to the default handler the
        // application set.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("下载线程出错");
        });
        crashing.start();
        // join only waits for the thread to end; the report may be written later, so the file is
        // polled for below.
        crashing.join();

        File dir = new File(Environment.getExternalStorageDirectory(), "error_log");
        // Waits until error_log holds exactly one file and that file has content.
        Screens.waitFor(() -> dir.list() != null && dir.list().length == 1 && dir.listFiles()[0].length() > 0);
        String report = new String(Files.readAllBytes(dir.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.startsWith("Version: 1.0(1)\nAndroid: "));
        assertTrue(report, report.contains("Exception: 下载线程出错\n"));
        // The stack trace names this class because the throwing lambda is declared in it.
        assertTrue(report, report.contains(CrashReporterTest.class.getName()));
        assertEquals(1, dir.list().length);
        assertTrue(main.isFinishing());
    }
}
