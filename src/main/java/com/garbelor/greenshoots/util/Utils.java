package com.garbelor.greenshoots.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static BasicHttpCallBack basicHttpCallBack;

    /**
     * Static helpers only; any instantiation throws, even through reflection.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Init utils.
     *
     * @param context The context of Application.
     */
    public static void init(@NonNull final Context context,BasicHttpCallBack basicHttpCallBack) {
        Utils.context = context.getApplicationContext();
        Utils.basicHttpCallBack = basicHttpCallBack;
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Context getContext() {
        // Throws until init has been called.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }
    public static BasicHttpCallBack getBasicHttpCallBack() {
        // Null until init is called, or if init was given null.
        return basicHttpCallBack;
    }

    /**
     * 登录回调
     */
    public interface BasicHttpCallBack {
        //退出登录
        void tickOff();
    }
}
