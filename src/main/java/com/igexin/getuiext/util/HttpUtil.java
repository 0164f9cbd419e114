/*
 * Performs one blocking HTTP exchange with 10-second timeouts and turns the reply into a string,
 * or into null.
 */
package com.igexin.getuiext.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步HTTP请求：body为null时GET，否则POST；返回按encoding解码的回复，失败时为null
 */
public final class HttpUtil {
    public static String request(String url, String body, String encoding) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                // Enabling output makes HttpURLConnection send a POST; an empty body does so too.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(encoding));
                out.close();
            }
            // Any status other than 200 yields null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return new String(reply.toByteArray(), encoding);
        } catch (Exception e) {
            return null;
        } finally {
            // disconnect runs on all paths, including those where an exception skipped the
            // explicit stream closes.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
