/*
 * Static helpers for the offline location code: clock readings, locale-fixed formatting,
 * coordinate checks, big-endian byte parsing, file reading and access to connectivity services.
 * Nothing is cached, so each call reads the system or its arguments afresh.
 */
package com.brivono;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.autonavi.aps.amapapi.model.AmapLoc;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 定位组件的工具：时间、字节、坐标校验、网络和存储位置
 */
final class DeviceUtil {
    /** 离线数据所在的根目录，末尾带分隔符 */
    static String getStorageRoot() {
        // Ends with a separator so callers can append a relative path directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /** 离线数据的版本目录名 */
    static String getDataFolderName() {
        return "v1";
    }

    /** 开机以来的毫秒数，用于缓存的过期判断 */
    static long currentTime() {
        // elapsedRealtime counts from boot, including deep sleep, and does not jump when the wall
        // clock is changed, so expiry checks stay steady.
        return SystemClock.elapsedRealtime();
    }

    static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** 按格式输出时间；time为0时取当前时间 */
    static String formatTime(long time, String pattern) {
        // Locale.US keeps digits and month names fixed whatever the device language.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time == 0L ? currentTimeMillis() : time));
    }

    static String formatNumber(Double value, String pattern) {
        // Locale.US symbols keep '.' as the decimal point; e.g. formatNumber(1.5, "0.00") gives
        // "1.50".
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** 下载被中断时停止 */
    static void checkState() {
        // isInterrupted reads the flag without clearing it, so later checks on the same thread
        // throw too.
        if (Thread.currentThread().isInterrupted()) {
            throw new IllegalStateException("interrupted");
        }
    }

    static void handleError() {
        Log.w("brivono", "offline data could not be decrypted");
    }

    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    static boolean hasKey(JSONObject json, String key) {
        // False for a null object as well as for a missing key.
        return json != null && json.has(key);
    }

    static boolean isValidLatitude(double lat) {
        // Bounds are inclusive; NaN fails both comparisons and is rejected.
        return lat >= -90.0D && lat <= 90.0D;
    }

    static boolean isValidLongitude(double lon) {
        return lon >= -180.0D && lon <= 180.0D;
    }

    /** 有坐标且不在原点的定位结果 */
    static boolean isValidLocation(AmapLoc location) {
        // Only the exact point 0,0 is rejected as the origin; a fix at latitude 0, longitude 5
        // passes.
        return location != null && isValidLatitude(location.getLatitude()) && isValidLongitude(location.getLongitude())
                && (location.getLatitude() != 0.0D || location.getLongitude() != 0.0D);
    }

    /** "aa:bb:cc:dd:ee:ff" 转成6个字节，格式不对时为null */
    static byte[] macToBytes(String mac) {
        // A null address is treated like a malformed one: zero parts, so null is returned.
        String[] parts = mac == null ? new String[0] : mac.split(":");
        if (parts.length != 6) {
            return null;
        }
        byte[] bytes = new byte[6];
        try {
            for (int i = 0; i < 6; i++) {
                // Each part is parsed as hexadecimal and narrowed to a byte; e.g. "aa" is 170,
                // stored as -86.
                bytes[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bytes;
    }

    static byte[] readFileBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The file length only sizes the first buffer; reading goes on until read reports no
            // more bytes.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** 高位在前 */
    static long bytesToLong(byte[] bytes) {
        long value = 0L;
        // Needs at least eight bytes; e.g. {0,0,0,0,0,0,1,2} gives 1*256+2 = 258.
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (bytes[i] & 0xFF);
        }
        return value;
    }

    static int toInt(byte[] bytes) {
        // Big-endian over the first four bytes; {0,0,1,0} gives 256, and a first byte of 0x80 or
        // more yields a negative int.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
    }

    static int toUnsignedShort(byte[] bytes) {
        // Masking keeps the result in 0..65535; {0xFF,0xFF} gives 65535, not -1.
        return (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF;
    }
}
