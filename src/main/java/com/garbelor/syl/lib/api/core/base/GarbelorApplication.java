package com.garbelor.syl.lib.api.core.base;

import android.app.Application;

/**
 * Base Application of the library's screens; JwActivity casts getApplication() to it.
 */
public class GarbelorApplication extends Application {
}
