/*
 * Integer constants 1 to 6, with values listing them in ascending order.
 */
package com.igexin.getuiext.ui;

/**
 * 下载项的种类，从1起
 */
public final class DownloadKind {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;

    public static int[] values() {
        // Builds a new array on each call, so a caller may change it freely.
        return new int[]{FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH};
    }
}
