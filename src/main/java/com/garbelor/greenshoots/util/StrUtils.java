/*
 * Null-tolerant string checks in which null and a zero-length string both count as empty, while
 * whitespace does not.
 */
package com.garbelor.greenshoots.util;

public class StrUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean IsNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Null reads as "". */
    public static String IsNull(String str) {
        return str == null ? "" : str;
    }
}
