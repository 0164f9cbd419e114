/*
 * Reads screen width, height and density from the default display, and walks a JSONObject along a
 * dotted key path to return the value found as a string.
 */
package com.welberia.lcq.hlh.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DeviceUtil
 * <p/>
 * 封装各种工具类方法
 */
public final class DeviceUtil {
    /**
     * Each screen method fills a fresh DisplayMetrics from the default display and returns one of
     * its fields.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static float getScreenDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 按点分路径读取JSON值，数组后跟下标；取不到时返回空串
     */
    public static String getJsonValue(String key, JSONObject j) {
        String r = "";
        // Example: "data.weibo.action" splits into three keys walked object by object;
        // "list.0.name" reads array list, takes its object at index 0, then reads key name.
        String[] keys = key.split("\\.");
        Object tobj = null;
        if (keys.length > 0 && j != null) {
            try {
                for (int i = 0; i < keys.length; i++) {
                    // JSONObject.get throws for a missing key; the catch then leaves r as "", so
                    // any missing step returns an empty string.
                    tobj = j.get(keys[i]);
                    if (tobj instanceof JSONObject) {
                        j = (JSONObject) tobj;
                    } else if (tobj instanceof JSONArray) {
                        // The next key is consumed as the array index; an array as the last key, a
                        // non-numeric index, or an element that is not an object all throw and
                        // yield "".
                        j = ((JSONArray) tobj).getJSONObject(Integer.parseInt(keys[i + 1]));
                        i++;
                    } else {
                        // A plain value ends the walk early and is returned even if keys remain; a
                        // path ending on an object returns that object's JSON text.
                        break;
                    }
                }
                if (tobj == null) {
                    r = null;
                } else {
                    r = tobj.toString();
                }
            } catch (Exception ignored) {
            }
        }
        return r == null ? "" : r;
    }
}
