/*
 * Wraps obj != null as a named boolean check.
 */
package com.garbelor.syl.lib.api.core.jwpublic.o;

public class OUtils {

    public static boolean IsNotNull(Object obj) {
        return obj != null;
    }
}
