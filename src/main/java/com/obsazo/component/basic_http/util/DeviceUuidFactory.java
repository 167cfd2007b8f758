/*
 * Produces one device id per install and keeps it in private shared preferences. A lazily created
 * singleton loads a saved id if there is one. Otherwise it builds an id from the telephony device
 * id, or from a random UUID if that is unusable, and saves it. The id sits in a static field, so
 * every caller sees the same value after the first getInstance call.
 */
package com.obsazo.component.basic_http.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUuidFactory {
    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    /**
     * Static and shared by all callers; only the constructor writes it.
     */
    protected static volatile String mDeviceId;
    private volatile static DeviceUuidFactory mDeviceUuidFactory;

    /**
     * Double-checked locking on the volatile field; only the first caller's Context is used, and
     * later Contexts are ignored.
     */
    public static DeviceUuidFactory getInstance(Context context) {
        if (mDeviceUuidFactory == null) {
            synchronized (DeviceUuidFactory.class) {
                if (mDeviceUuidFactory == null) {
                    mDeviceUuidFactory = new DeviceUuidFactory(context);
                }
            }
        }

        return mDeviceUuidFactory;

    }

    private DeviceUuidFactory(Context context) {
        if (isEmpty(mDeviceId)) {
            SharedPreferences mShare;

            //从共享文件中读取DeviceId,如果有就返回，没有就继续生成
            mShare = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            if (mShare != null) {
                mDeviceId = mShare.getString(PREFS_DEVICE_ID, "");
                // A previously saved id ends construction early, so the same id survives process
                // restarts.
                if (isNotEmpty(mDeviceId)) {
                    return;
                }
            }
            StringBuilder deviceId = new StringBuilder();
            deviceId.append("a");

            // 获取IMEI号
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from the telephony query, including a null manager, is caught and
            // falls through to the UUID path.
            try {
                String imei = tm.getDeviceId();
                // Values made only of zeros, such as 000000, are rejected as unusable.
                if (!isEmpty(imei) && !isAllZeroStr(imei)) {
                    deviceId.append("imei");
                    deviceId.append(imei);
                    Logger.i(this, "----------------get IMEI DeviceId : " + deviceId.toString());
                    mDeviceId = deviceId.toString();
                    // Saved before returning so a later process reads it back instead of querying
                    // again.
                    saveDeviceId(context, mDeviceId);
                    return;
                }
            } catch (Exception e) {
            }
            // 无可用DeviceId时候，生成一个随机的UUID
            String uuid = UUID.randomUUID().toString();
            deviceId.append("uuid");
            deviceId.append(uuid);
            Logger.i(this, "----------------get uuid DeviceId : " + deviceId.toString());
            mDeviceId = deviceId.toString();
            saveDeviceId(context, mDeviceId);
        }
    }

    public String getDeviceUuid() {
        return mDeviceId;
    }

    /**
     * save device id to share
     */
    private static void saveDeviceId(Context context, String _deviceId) {
        SharedPreferences mShare = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mShare.edit();
        editor.putString(PREFS_DEVICE_ID, _deviceId);
        // apply writes asynchronously: the value is visible in memory at once but may reach disk
        // later.
        editor.apply();
    }

    /**
     * 验证传来的str是否由全0组成
     */
    private static boolean isAllZeroStr(String str) {
        // Null or blank input stays true, because the comparison only runs for non-empty text; for
        // example, "0000" is trimmed to length 4, compared with "0000" and gives true, while
        // "0012" gives false.
        boolean isallzero = true;
        int t_len;
        if (isNotEmpty(str)) {
            t_len = str.trim().length();
            StringBuilder tmpStr = new StringBuilder();
            for (int i = 0; i < t_len; i++) {
                tmpStr.append("0");
            }
            if (!str.trim().equals(tmpStr.toString())) {
                isallzero = false;
            }
        }
        return isallzero;
    }

    private static boolean isEmpty(String obj) {
        // Blank text and the literal text null both count as empty.
        if (obj == null || "".equals(obj.toString().trim()) || "null".equals(obj)) {
            return true;
        }
        return false;
    }

    private static boolean isNotEmpty(String obj) {
        return !isEmpty(obj);
    }
}
