/*
 * Sends POST requests for offline-data downloads using one timeout shared by all calls. init reads
 * the active network and sets that timeout, so it should run before post; until then the 30-second
 * default applies.
 */
package com.brivono;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 离线数据下载用的网络工具：网络类型和POST请求，超时按网络类型定（Wi-Fi较短）
 */
final class NetworkUtil {
    private static int timeout = 30000;

    /** 未连接时为-1，否则为连接类型 */
    static int getNetworkType(NetworkInfo info) {
        // A disconnected network and missing info both give -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    static void init(Context context) {
        timeout = getNetworkType(DeviceUtil.getActiveNetworkInfo(context)) == ConnectivityManager.TYPE_WIFI ? 10000 : 30000;
    }

    /** 发出POST请求，返回已收到回复的连接；失败时为null */
    static HttpURLConnection post(Context context, String url, Map<String, String> headers, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Forces the request out and waits for the status, which is not checked here; the
            // caller reads it and must disconnect the returned connection.
            connection.getResponseCode();
            return connection;
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }
}
