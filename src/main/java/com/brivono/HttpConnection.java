/*
 * Wraps HttpURLConnection set-up and a full request-reply exchange, using fixed timeouts and an
 * optional proxy. The open overload that takes a body goes through exchange, which calls the
 * header-only open to build the connection, writes the body, checks the status and buffers the
 * whole reply into an HttpResponse. With retry set, a failed exchange is run once more on a fresh
 * connection.
 */
package com.brivono;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 打开HTTP连接；可断点续传（startPos、endPos，cancelled中止下载），retry时失败后再试一次
 */
final class HttpConnection {
    /**
     * Timeouts are in milliseconds and apply to every connection this object opens.
     */
    private final int connectTimeout;
    private final int readTimeout;
    /**
     * Null means connect without an explicit proxy.
     */
    private final Proxy proxy;
    private final boolean retry;
    long startPos;
    long endPos;
    volatile boolean cancelled;

    HttpConnection(int connectTimeout, int readTimeout, Proxy proxy, boolean retry) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.retry = retry;
    }

    HttpConnection(int connectTimeout, int readTimeout, Proxy proxy) {
        this(connectTimeout, readTimeout, proxy, false);
    }

    /** "k=v&k=v"，值经URL编码；没有参数时为null */
    static String buildQueryString(Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        // Keys and values are both encoded, e.g. {q: "a b"} gives "q=a+b"; pairs follow the map's
        // iteration order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    /** 准备好连接（未连上）；post时可写请求体 */
    HttpURLConnection open(String url, Map<String, String> headers, boolean post) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? new URL(url).openConnection()
                : new URL(url).openConnection(proxy));
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        // Only marks the request as POST; nothing is sent until the caller writes or reads.
        if (post) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    /** 发出请求（有请求体时POST）并读完回复；状态码不是200时失败 */
    HttpResponse open(String url, Map<String, String> headers, byte[] body) throws IOException, HttpException {
        try {
            return exchange(url, headers, body);
        } catch (IOException e) {
            // Only IOException is retried; a non-200 status raises HttpException and is not
            // repeated. The second attempt resends the same body, and if it fails that exception
            // propagates.
            if (!retry) {
                throw e;
            }
            return exchange(url, headers, body);
        }
    }

    private HttpResponse exchange(String url, Map<String, String> headers, byte[] body) throws IOException, HttpException {
        // Any non-null body, even an empty array, turns the request into a POST.
        HttpURLConnection connection = open(url, headers, body != null);
        try {
            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request if it has not been sent yet.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpException("网络异常状态码：" + status);
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
            }
            HttpResponse response = new HttpResponse();
            response.data = data.toByteArray();
            return response;
        } finally {
            // Runs on success and on failure alike, so no connection outlives this call.
            connection.disconnect();
        }
    }
}
