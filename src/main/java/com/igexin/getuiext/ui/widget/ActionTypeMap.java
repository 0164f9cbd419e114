/*
 * Fixed table mapping DownloadKind constants to case numbers 1 to 6, sized by
 * DownloadKind.values().length; slots that are never assigned stay 0.
 */
package com.igexin.getuiext.ui.widget;

import com.igexin.getuiext.ui.DownloadKind;

final class ActionTypeMap {

    // switch lookup table, indexed by DownloadKind value - 1
    static final int[] map = new int[DownloadKind.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only its slot
        // at 0; e.g. index THIRD - 1 holds 3.
        try {
            map[DownloadKind.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadKind.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadKind.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadKind.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadKind.FIFTH - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DownloadKind.SIXTH - 1] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
