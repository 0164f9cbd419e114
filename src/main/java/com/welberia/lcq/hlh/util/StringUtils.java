/*
 * Small string checks that trim their input. Null counts as empty for isEmpty and as false for the
 * other two.
 */
package com.welberia.lcq.hlh.util;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public final class StringUtils {
    /**
     * A 1 followed by exactly ten more digits, eleven in all, with nothing before or after.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** null、空串或只含空白都算空 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 11位手机号码 */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    /** "true"、"yes"、"1" 为真 */
    public static boolean isTrue(String s) {
        // Case is ignored for the words, but "1" must match exactly: " YES " is true and "01" is
        // false.
        return s != null && ("true".equalsIgnoreCase(s.trim()) || "yes".equalsIgnoreCase(s.trim()) || "1".equals(s.trim()));
    }
}
