/*
 * Tests the offline-video screens against the player SDK's DownloadManager. Each test queues
 * downloads directly in the manager, opens CachingActivity or CachedActivity by intent and reads
 * row text back after forcing a layout. rows() measures and lays out the ListView at a fixed size
 * so its child views exist, and row() searches those children by title. refresh() advances the
 * main looper so the list's delayed update runs. One test pauses, resumes and cancels in-progress
 * downloads; the other plays a finished download and checks that the player got its saved file
 * path.
 */
package com.welberia.app.otherui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.youku.service.download.DownloadManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39: the player SDK's offline videos. Nothing in the app starts a download or these two lists (the SDK's own
 * screens would), so a test queues downloads in the SDK stand-in and opens the lists by their intents.
 */
@RunWith(RobolectricTestRunner.class)
public class CachingTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }

    /** Lays the list out so that its rows are there, and returns them. */
    private static ListView rows(ListView list) {
        // A ListView creates child views only during layout, so without an exact measure and
        // layout getChildCount() stays at zero; 1080x4000 px is room for the few rows these tests
        // queue.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a title. */
    private static View row(ListView list, String title) {
        // rows(list) lays the list out again on every loop check, so the search always sees the
        // children as they stand after any refresh.
        for (int i = 0; i < rows(list).getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // The failure message carries every text the list shows, so a missing title can be
        // compared with what was there.
        throw new AssertionError(title + " is not listed: " + Screens.texts(list));
    }

    /** Lets the list's delayed refresh run. */
    private static void refresh() {
        // Advances the main looper's clock by 300 ms, running every post delayed by up to that
        // long; a refresh delayed longer than this would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void downloadsArePausedResumedAndDeleted() throws Exception {
        DownloadManager downloads = DownloadManager.getInstance();
        // In this order the first download shows as downloading and the second as waiting, as
        // asserted below.
        downloads.createDownload("XCachingTest1", "婚礼快剪视频");
        downloads.createDownload("XCachingTest2", "温馨婚礼主持现场");
        CachingActivity caching = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CachingActivity.class));
        ListView list = caching.findViewById(R.id.list);
        List<String> first = Screens.texts(row(list, "婚礼快剪视频"));
        List<String> second = Screens.texts(row(list, "温馨婚礼主持现场"));
        assertTrue(first.toString(), first.contains("正在下载"));
        assertTrue(second.toString(), second.contains("等待中"));

        // The same button toggles: the first tap pauses the download and the tap further down
        // resumes it.
        row(list, "婚礼快剪视频").findViewById(R.id.pause).performClick();
        refresh();
        // Checks the state the manager stored for the entry, not only the row's label.
        assertEquals(3, downloads.getDownloadingData().get("XCachingTest1").state);
        assertTrue(Screens.texts(row(list, "婚礼快剪视频")).contains("暂停中"));
        row(list, "婚礼快剪视频").findViewById(R.id.pause).performClick();
        refresh();
        assertTrue(Screens.texts(row(list, "婚礼快剪视频")).contains("正在下载"));

        row(list, "温馨婚礼主持现场").findViewById(R.id.cancel).performClick();
        // Cancelling removes the entry asynchronously, so the test waits for it to leave the
        // downloading map before refreshing the list.
        Screens.waitFor(() -> !downloads.getDownloadingData().containsKey("XCachingTest2"));
        refresh();
        // rows(list) lays the list out again so the cancelled row's view is gone before the texts
        // are read.
        assertFalse(Screens.texts(rows(list)).contains("温馨婚礼主持现场"));
        assertTrue(Screens.texts(list).contains("婚礼快剪视频"));
    }

    @Test
    public void aCachedVideoIsListedAndPlaysFromItsFile() throws Exception {
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.createDownload("XCachingTest3", "外滩夜景婚纱照");
        // Moves the entry into the downloaded set, where it gets the savePath that the player must
        // use.
        downloads.finishDownload("XCachingTest3");
        String file = downloads.getDownloadedData().get("XCachingTest3").savePath;
        CachedActivity cached = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CachedActivity.class));
        ListView list = cached.findViewById(R.id.list);

        View item = row(list, "外滩夜景婚纱照");
        // Passes the row's child index as both position and id; with the list laid out from its
        // first row, that index is the adapter position.
        list.performItemClick(item, list.indexOfChild(item), list.indexOfChild(item));
        Intent play = shadowOf(cached).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());

        PlayerActivity player = Screens.start(play);
        // The player field is set asynchronously after the screen starts, so the test waits for it
        // before reading its path.
        Screens.waitFor(() -> player.player != null);
        assertEquals(file, player.player.getPlayingLocalPath());
    }
}
