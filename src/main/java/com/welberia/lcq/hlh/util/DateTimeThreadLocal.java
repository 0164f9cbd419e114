/*
 * Gives each thread its own "yyyy-MM-dd HH:mm:ss" SimpleDateFormat; get() returns Object, so
 * callers cast.
 */
package com.welberia.lcq.hlh.util;

import java.text.SimpleDateFormat;

final class DateTimeThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
