/*
 * Converts a date string to epoch milliseconds with a chosen or default pattern, returning 0 for
 * empty input or a parse failure.
 */
package com.welberia.lcq.hlh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 将date类型的字符串转化为毫秒
     */
    public static long parseTimeMillis(String time, String format) {
        try {
            // A null time or format throws NullPointerException, which the catch does not handle.
            if (!time.isEmpty()) {
                SimpleDateFormat sdf;
                // An empty format falls back to DATE_TIME_FORMAT, so a date-only string passed
                // with an empty format fails to parse and yields 0.
                if (format.isEmpty()) {
                    sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
                } else {
                    sdf = new SimpleDateFormat(format);
                }
                Date date = sdf.parse(time);
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
