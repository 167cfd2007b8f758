/*
 * One shared instance shows short toasts on the context held by Utils, so callers pass only the
 * text.
 */
package com.garbelor.greenshoots.view;

import android.widget.Toast;

import com.garbelor.greenshoots.util.Utils;

public class ToastManager {
    private static final ToastManager manager = new ToastManager();

    public static ToastManager getManager() {
        return manager;
    }

    public void show(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
