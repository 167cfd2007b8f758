/*
 * The launcher screen built on BaseToolbarActivity: it takes its toolbar title from app_name and
 * its layout from activity_main, and leaves the data and view hooks empty.
 */
package com.garbelor.greenshoots;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The launcher screen: a toolbar with the app's title over the welcome content.
 */
public class MainActivity extends BaseToolbarActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected Fragment setFragment() {
        // With null, activity_main stays in the content frame; a returned fragment would take the
        // frame instead.
        return null;
    }

    @Override
    protected int bindContentLayout() {
        return R.layout.activity_main;
    }
}
