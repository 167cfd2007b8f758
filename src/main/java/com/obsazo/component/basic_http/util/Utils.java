/*
 * Holds the process-wide application Context and an optional callback for the other helpers; init
 * must be called before getContext, which otherwise throws.
 */
package com.obsazo.component.basic_http.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static BasicHttpCallBack basicHttpCallBack;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static void init(@NonNull Context context, BasicHttpCallBack callBack) {
        //赋值context
        Utils.context = context.getApplicationContext();
        //赋值回调接口
        Utils.basicHttpCallBack = callBack;
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("u should init first");
    }

    public static BasicHttpCallBack getBasicHttpCallBack() {
        // Null until init runs, or if init was given null.
        return basicHttpCallBack;
    }

    public interface BasicHttpCallBack {
        void tickOff();

    }


}
