package com.obsazo.component.basic_http.util;

import android.util.Log;

public class Logger {

    /** Logs at info level, tagged with the caller's class name. */
    public static void i(Object caller, String msg) {
        Log.i(caller.getClass().getSimpleName(), msg);
    }
}
