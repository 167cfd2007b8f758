/*
 * Builds storage paths from Android's Environment: the system partition root, and an app folder
 * under external storage that is created only when the card is mounted.
 */
package com.garbelor.syl.lib.api.core.jwpublic.store;

import android.os.Environment;

import java.io.File;

public class StoreUtils {

    /**
     * Gives the system partition root, not external storage.
     */
    public static String getPackRootPath() {
        return Environment.getRootDirectory().toString();
    }

    // 返回SD卡上的应用目录（以"/"结尾），SD卡不可用时返回空字符串
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        String SDatapath = "";
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }

        if (sdDir != null) {
            SDatapath = sdDir.toString();
            // Checks the last character so exactly one slash joins root and folder, e.g. "/sdcard"
            // and "/sdcard/" both give "/sdcard/检鹰/".
            if (!SDatapath.substring(SDatapath.length() - 1, SDatapath.length())
                    .equals("/")) {
                SDatapath = SDatapath + "/检鹰/";
            } else {
                SDatapath = SDatapath + "检鹰/";
            }
        }

        return SDatapath;
    }

}
