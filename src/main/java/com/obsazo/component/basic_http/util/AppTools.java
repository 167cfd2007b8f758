/*
 * Builds identifying text about the installed app and the device. Version data comes from the
 * package manager, the device id from DeviceUuidFactory, and the Context from Utils, so Utils.init
 * must run before getUserAgent or getPackageName.
 */
package com.obsazo.component.basic_http.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppTools {
    public static String getUserAgent() {
        String phoneVersion = android.os.Build.VERSION.RELEASE;
        // Both the version lookup and the device id use the Context stored by Utils.init, so this
        // throws if init has not run.
        return "GreenShoots/" + getVersionName(Utils.getContext()) + ";channel=android" + phoneVersion + "/" + android.os.Build.MODEL + ";device_id=" + DeviceUuidFactory.getInstance(Utils.getContext()).getDeviceUuid();
    }

    public static String getVersionName(Context ctx) {
        // This default is returned unchanged if the package lookup throws.
        String tVersionName = "1.0.0";
        try {
            PackageInfo mPackageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            tVersionName = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return tVersionName;
    }

    public static int getVersionCode(Context ctx) {
        // Falls back to 1 when the lookup fails; the exception is swallowed without logging.
        int versionCode = 1;
        try {
            PackageInfo mPackageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = mPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getPackageName() {
        return Utils.getContext().getPackageName();
    }

}
