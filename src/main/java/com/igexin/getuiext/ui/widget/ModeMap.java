/*
 * Public table mapping Mode constants FIRST to FOURTH to case numbers 1 to 4; slots for any other
 * Mode values stay 0.
 */
package com.igexin.getuiext.ui.widget;

public final class ModeMap {

    // switch lookup table, indexed by Mode value - 1
    public static final int[] map = new int[Mode.values().length];

    static {
        // A constant missing at run time skips only its own entry, leaving that slot at 0.
        try {
            map[Mode.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Mode.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Mode.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Mode.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
