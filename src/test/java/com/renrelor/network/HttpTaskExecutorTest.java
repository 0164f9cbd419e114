/*
 * Tests HttpTaskExecutor running NetworkTask requests on a one-thread ThreadPoolExecutor, using an
 * unbounded queue and DiscardOldestHandler, against the API server. Recorder keeps what onSuccess
 * or onError delivers and counts down a latch so the test can wait for the result. The first test
 * checks a JSON reply parsed into a JSONObject and a 404 reported as a RequestException with that
 * code. The second blocks the only thread and then submits 31 tasks. The oldest of them fails at
 * once with a discard message, and the other 30 succeed after the block is released.
 */
package com.renrelor.network;

import com.renrelor.exception.RequestException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskExecutorTest {
    private ThreadPoolExecutor pool;
    private TaskSubmitter http;

    @Before
    public void start() throws Exception {
        standin.ApiServer.start();
        // One core thread and one maximum thread, so a blocked task leaves every other task
        // waiting.
        pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DiscardOldestHandler());
        http = new HttpTaskExecutor(RuntimeEnvironment.getApplication(), pool);
    }

    /** Collects what a task gets back. */
    static class Recorder<T> extends NetworkTask<T> {
        /**
         * Counted down by either callback, so awaiting it covers both success and failure.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T data;
        Exception error;

        Recorder(String url, Class<T> type) {
            super(URI.create(url), type);
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done.countDown();
        }
    }

    @Test
    public void aSubmittedTaskGetsTheParsedReplyAndAFailedOneItsStatus() throws Exception {
        Recorder<JSONObject> version = new Recorder<>("http://api.app.example/2/api/version", JSONObject.class);
        Recorder<String> missing = new Recorder<>("http://api.app.example/no/such/page", String.class);

        // submit returns the task's own id.
        assertEquals(version.id, http.submit(version));
        http.submit(missing);

        assertTrue(version.done.await(10, TimeUnit.SECONDS));
        assertEquals(0, version.data.getInt("status"));
        assertEquals("1", version.data.getJSONObject("data").getString("version"));
        assertTrue(missing.done.await(10, TimeUnit.SECONDS));
        // The error is cast to RequestException, whose code carries the HTTP status.
        assertEquals(404, ((RequestException) missing.error).code);
    }

    @Test
    public void whenThirtyTasksWaitTheOldestIsDroppedWithItsError() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        Recorder<String> busy = new Recorder<String>("http://api.app.example/2/api/version", String.class) {
            @Override
            public HttpUriRequest createRequest() {
                try {
                    // Blocks the only pool thread until release is counted down, or for at most 10
                    // seconds.
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.createRequest();
            }
        };
        http.submit(busy);
        // Waits until the pool is actually running busy, or busy could still sit in the queue and
        // be counted among the waiting tasks.
        while (pool.getActiveCount() == 0) {
            Thread.sleep(5);
        }
        List<Recorder<String>> waiting = new ArrayList<>();
        // 31 tasks wait behind busy, one more than thirty, so exactly one of them, the first, is
        // dropped.
        for (int i = 0; i < 31; i++) {
            Recorder<String> task = new Recorder<>("http://api.app.example/2/api/version", String.class);
            waiting.add(task);
            http.submit(task);
        }

        // Checked without waiting, so onError for the dropped task must already have run when the
        // last submit returned.
        assertEquals(0, waiting.get(0).done.getCount());
        assertTrue(waiting.get(0).error.getMessage().contains("oldest request Discard"));
        release.countDown();
        // The remaining 30 run one at a time on the single thread after release, hence the longer
        // wait.
        for (Recorder<String> task : waiting.subList(1, 31)) {
            assertTrue(task.done.await(20, TimeUnit.SECONDS));
            // With String as the type the raw reply body is delivered, so the status is checked by
            // its text.
            assertTrue(task.data.contains("\"status\":0"));
        }
    }
}
