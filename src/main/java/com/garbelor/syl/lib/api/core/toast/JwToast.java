/*
 * Static one-line calls that show a message in one of three ways. AppMsg and Crouton bars are
 * attached to the given Activity in alert, confirm or info style. A short toast goes through
 * ToastManager and needs no Activity.
 */
package com.garbelor.syl.lib.api.core.toast;

import android.app.Activity;

import com.devspark.appmsg.AppMsg;
import com.garbelor.greenshoots.view.ToastManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Messages on a screen: AppMsg and Crouton bars, and toasts.
 */
public class JwToast {

    public static void AppMsgShowALERT(Activity activity, String content) {
        AppMsg.makeText(activity, content, AppMsg.STYLE_ALERT).show();
    }

    public static void AppMsgShowCONFIRM(Activity activity, String content) {
        AppMsg.makeText(activity, content, AppMsg.STYLE_CONFIRM).show();
    }

    public static void AppMsgShowINFO(Activity activity, String content) {
        AppMsg.makeText(activity, content, AppMsg.STYLE_INFO).show();
    }

    public static void CroutonShowALERT(Activity activity, String msg) {
        Crouton.makeText(activity, msg, Style.ALERT).show();
    }

    public static void CroutonShowCONFIRM(Activity activity, String msg) {
        Crouton.makeText(activity, msg, Style.CONFIRM).show();
    }

    public static void CroutonShowINFO(Activity activity, String msg) {
        Crouton.makeText(activity, msg, Style.INFO).show();
    }

    public static void ToastShow(String msg) {
        ToastManager.getManager().show(msg);
    }
}
