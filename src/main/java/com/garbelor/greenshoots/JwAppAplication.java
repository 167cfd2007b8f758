package com.garbelor.greenshoots;

import android.app.Activity;

import com.garbelor.syl.lib.api.core.base.GarbelorApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's Application: initialises both Utils and keeps weak references to the open screens.
 */
public class JwAppAplication extends GarbelorApplication {
    private static JwAppAplication instance;
    final List<WeakReference<Activity>> activityList = new ArrayList<>();

    public static JwAppAplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.garbelor.greenshoots.util.Utils.init(this, null);
        com.obsazo.component.basic_http.util.Utils.init(this, null);
    }

    public void addActivity(WeakReference<Activity> activity) {
        activityList.add(activity);
    }

    /** Each caller makes a new WeakReference, so entries are matched by their referent. */
    public void removeActivity(WeakReference<Activity> activity) {
        Iterator<WeakReference<Activity>> it = activityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity.get()) {
                it.remove();
            }
        }
    }
}
