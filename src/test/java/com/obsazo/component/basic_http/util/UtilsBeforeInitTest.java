/*
 * Plain JUnit tests that expect each Utils.getContext() to throw NullPointerException when called
 * before setup.
 */
package com.obsazo.component.basic_http.util;

import org.junit.Test;

/** Plain JVM: nothing has initialised either Utils here. */
public class UtilsBeforeInitTest {

    @Test(expected = NullPointerException.class)
    public void httpUtilsThrowBeforeInit() {
        Utils.getContext();
    }

    @Test(expected = NullPointerException.class)
    public void appUtilsThrowBeforeInit() {
        com.garbelor.greenshoots.util.Utils.getContext();
    }
}
