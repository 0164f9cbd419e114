/*
 * Tests Downloader's cancel-and-resume path against an HttpServer on a free local port that serves
 * a 5000-byte patterned file. serve() builds the file and starts the server before each test, and
 * stop() shuts it down after. One Downloader runs until its listener cancels it in the first
 * onData call. A second Downloader is given the number of bytes already held through resumeFrom,
 * and the two parts joined must equal the file. A request for a path with no context must end in
 * the error callback.
 */
package com.brivono;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class DownloaderTest {
    private final byte[] file = new byte[5000];
    private HttpServer server;
    private String url;

    /** A file server on this machine that answers "RANGE: bytes=N-" with 206 and the rest of the file. */
    @Before
    public void serve() throws Exception {
        for (int i = 0; i < file.length; i++) {
            // The cast keeps the low eight bits, so the bytes repeat in a pattern that a chunk
            // written at the wrong offset would break; for example i = 9 gives 279, stored as 23.
            file[i] = (byte) (i * 31);
        }
        // Port 0 lets the system choose a free port, which the url is then built from.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/data.bin", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the digits of the header are kept, so "bytes=1024-" gives 1024; with no Range
            // header the whole file is sent with status 200.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // The declared length is what remains after the offset: 5000 - 1024 = 3976 bytes for
            // the example above.
            exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file, from, file.length - from);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/data.bin";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Keeps the bytes and the offsets it is handed; cancels its download after the first chunk when asked. */
    static class Collector implements Downloader.DownloadListener {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final List<Long> offsets = new ArrayList<>();
        /**
         * When set, onData cancels this downloader, so a run ends after the chunk that triggered
         * it.
         */
        Downloader cancelAfterFirst;
        /**
         * Records which terminal callback ran; it stays null if none did.
         */
        String end;

        @Override
        public void onData(byte[] data, long start) {
            bytes.write(data, 0, data.length);
            offsets.add(start);
            if (cancelAfterFirst != null) {
                cancelAfterFirst.cancel();
            }
        }

        @Override
        public void onComplete() {
            end = "complete";
        }

        @Override
        public void onError() {
            end = "error";
        }

        @Override
        public void onCancel() {
            end = "cancel";
        }
    }

    @Test
    public void aCancelledDownloadResumesWhereItStopped() {
        Collector first = new Collector();
        first.cancelAfterFirst = new Downloader(new HttpRequest(url));
        first.cancelAfterFirst.download(first);
        assertEquals("cancel", first.end);
        // A single offset of 0 shows that onData ran exactly once before the cancel took effect.
        assertEquals(Arrays.asList(0L), first.offsets);

        Collector rest = new Collector();
        Downloader resumed = new Downloader(new HttpRequest(url));
        // The resume point is the count the first listener actually received, and the assertion
        // below expects that count to be 1024.
        resumed.resumeFrom(first.bytes.size());
        resumed.download(rest);

        assertEquals("complete", rest.end);
        assertEquals(Long.valueOf(1024), rest.offsets.get(0));
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        whole.write(first.bytes.toByteArray(), 0, first.bytes.size());
        whole.write(rest.bytes.toByteArray(), 0, rest.bytes.size());
        // Prefix and remainder joined must match the served bytes exactly, so any gap or overlap
        // at the resume point fails here.
        assertArrayEquals(file, whole.toByteArray());

        Collector missing = new Collector();
        // The server has no context for this path, so the request fails and the listener must end
        // in onError.
        new Downloader(new HttpRequest(url.replace("data.bin", "none.bin"))).download(missing);
        assertEquals("error", missing.end);
    }
}
