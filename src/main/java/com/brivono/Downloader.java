/*
 * Streams an HTTP resource to a listener in chunks, starting at a chosen byte offset. The
 * constructor builds an HttpConnection from the request's timeouts and proxy. resumeFrom sets the
 * start offset, cancel raises a flag, and download runs the whole request on the calling thread.
 * The connection's startPos is shared state: download reads it for the Range header, advances it
 * after each chunk, and leaves it just past the last byte delivered. resumeFrom therefore only has
 * an effect when it is called before download.
 */
package com.brivono;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * 断点下载
 */
public final class Downloader {

    /**
     * Holds the byte window (startPos, endPos) and the cancel flag that download reads and
     * updates.
     */
    private HttpConnection connection;
    private HttpRequest request;

    /**
     * 下载监听器
     */
    public static interface DownloadListener {

        /**
         * 流下载完成
         */
        public void onComplete();

        /**
         * 获取到流数据
         * @param data
         * @param start
         */
        public void onData(byte[] data, long start);

        /**
         * 流下载出错
         */
        public void onError();

        /**
         * 流下载被取消
         */
        public void onCancel();
    }


    public Downloader(HttpRequest request) {
        this.request = request;
        Proxy proxy = request.proxy == null ? null : request.proxy;
        connection = new HttpConnection(this.request.connectTimeout, this.request.readTimeout, proxy);

        /** 默认下载所有 */
        connection.endPos = -1;
        // With startPos 0 and endPos -1, download asks for bytes from 0 with no upper limit.
        connection.startPos = 0;
    }

    /**
     * 从已下载的字节数处续传
     */
    public final void resumeFrom(long startPos) {
        // Sets both the first byte asked for in the Range header and the offset reported with the
        // first chunk. A 200 reply resets it to 0.
        connection.startPos = startPos;
    }

    /**
     * 取消下载：读完当前一块后停止，回调onCancel
     */
    public final void cancel() {
        // The loop tests the flag before each read, so chunks already passed to onData stay
        // delivered, and onCancel is called in place of onComplete.
        connection.cancelled = true;
    }

    /**
     * 流下载
     * @param listener
     */
    public final void download(DownloadListener listener) {
        String url = request.getUrl();

        // Without a listener nothing is requested.
        if (listener == null) {
            return;
        }

        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        Map<String, String> reqHeaders = request.getHeaders();
        Map<String, String> parameters = request.getParams();

        try {
            String queryString = HttpConnection.buildQueryString(parameters);
            StringBuffer urlBuffer = new StringBuffer();
            urlBuffer.append(url);

            if (queryString != null) {
                urlBuffer.append("?").append(queryString);
            }

            httpURLConnection = connection.open(urlBuffer.toString(), reqHeaders, false);
            // Asks for an open-ended range, so startPos 4096 sends "bytes=4096-", which means
            // everything from byte 4096 on.
            httpURLConnection.setRequestProperty("RANGE", "bytes=" + connection.startPos + "-");
            httpURLConnection.connect();

            int status = httpURLConnection.getResponseCode();

            boolean b = (status != 206);
            boolean c = (status != 200);
            // Only 206 (partial) and 200 (full) are accepted. Any other status, such as 404, calls
            // onError and returns, and the finally block still disconnects.
            boolean isError = b && c;

            if (isError) {
                HttpException exception = new HttpException("网络异常原因：" + httpURLConnection.getResponseMessage() + " 网络异常状态码：" + status);
                listener.onError();
                return;
            }

            // A 200 reply carries the whole body from byte 0, so offsets restart there.
            if (status == 200) {
                connection.startPos = 0;
            }

            inputStream = httpURLConnection.getInputStream();

            // The loop ends on cancel, on a read that returns 0 or -1, or once startPos reaches
            // endPos. An endPos of -1 means no limit.
            byte[] buffer = new byte[1024];
            int offset = 0;
            while (!connection.cancelled &&
                       (offset = inputStream.read(buffer, 0, 1024)) > 0 &&
                       (connection.endPos == -1 || connection.startPos < connection.endPos)) {

                // A full read hands over the shared buffer, which the next read overwrites, so the
                // listener must use or copy it before returning. A short read gets a trimmed copy,
                // so a 300-byte read yields a 300-byte array.
                if (offset == 1024) {
                    listener.onData(buffer, connection.startPos);
                } else {
                    byte[] data = new byte[offset];
                    System.arraycopy(buffer, 0, data, 0, offset);
                    listener.onData(data, connection.startPos);
                }

                // Advancing after onData makes each chunk's start its own first offset. Reads of
                // 1024 and then 300 bytes from 0 report 0 and 1024, and leave startPos at 1324.
                connection.startPos += offset;
            }

            if (connection.cancelled) {
                listener.onCancel();
            } else {
                listener.onComplete();
            }
        } catch (ConnectException e) {
            listener.onError();
        } catch (MalformedURLException e) {
            listener.onError();
        } catch (UnknownHostException e) {
            listener.onError();
        } catch (SocketException e) {
            listener.onError();
        } catch (SocketTimeoutException e) {
            listener.onError();
        } catch (IOException e) {
            listener.onError();
        } catch (Throwable e) {
            listener.onError();
        } finally {
            /** close stream*/
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                    t.printStackTrace();
                }
            }

            /** disconnect http connection*/
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable t) {
                    t.printStackTrace();
                    t.printStackTrace();
                }
            }
        }
    }

}
