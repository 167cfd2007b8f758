package com.garbelor.syl.lib.api.core.jwutil;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The stack of created screens; weak references, so it keeps no finished screen alive.
 */
public class MyActivityManager {
    private static final MyActivityManager instance = new MyActivityManager();
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static MyActivityManager getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activityStack.push(new WeakReference<>(activity));
    }
}
