/*
 * Action kinds parsed from strings, with UNKNOWN for any unmatched text.
 */
package com.igexin.getuiext.ui.widget;

public enum ActionType {

    DOWNLOAD("download"), OPEN_LINK("openlink"), UNKNOWN("unknown");

    private String value;


    ActionType(String value) {
        this.value = value;
    }


    /**
     * The match is exact and case-sensitive, so "Download" gives UNKNOWN; a null value throws
     * NullPointerException.
     */
    public static ActionType fromString(String value) {
        return value.equals(DOWNLOAD.value) ? DOWNLOAD : (value
                .equals(OPEN_LINK.value) ? OPEN_LINK : UNKNOWN);
    }

}
