/*
 * Fixes the layout to one with a toolbar and a content frame, then fills the frame either with the
 * fragment from setFragment or, when that returns null, with the view from bindContentLayout.
 * initView is final: it sets the title from getToolbarTitle before delegating to initContentView.
 */
package com.garbelor.greenshoots;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseToolbarActivity extends BaseActivity {

    protected FragmentManager mFragmentManager; //fragment管理器
    protected FrameLayout mBasicFlContent; //内容fl


    @Override
    public final int bindLayout() {
        // Set here because BaseActivity calls bindLayout before setContentView(), which needs the
        // manager for the fragment transaction.
        mFragmentManager = getSupportFragmentManager();
        return R.layout.basic_activity_contain_toolbar;
    }

    @Override
    protected final void setContentView() {
        mBasicFlContent = $(R.id.basic_fl_content);
        Fragment mFragment = setFragment();
        // bindContentLayout is consulted only when setFragment returns null; that layout is
        // inflated against the frame so its params apply, then added.
        if (null != mFragment) {
            //设置内容
            mFragmentManager.beginTransaction().replace(mBasicFlContent.getId(), mFragment).commit();
        } else {
            //没有fragment时加载内容布局
            mBasicFlContent.addView(LayoutInflater.from(this).inflate(this.bindContentLayout(), mBasicFlContent, false));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public final void initView(Bundle savedInstanceState, View contentView) {
        setToolbarTitle(getToolbarTitle());
        // 初始化内容View
        initContentView(savedInstanceState, contentView);
    }

    /**
     * 初始化内容View
     */
    protected abstract void initContentView(Bundle savedInstanceState, View contentView);

    //设置toolbar标题
    protected abstract String getToolbarTitle();

    //设置内容
    protected abstract Fragment setFragment();

    protected abstract int bindContentLayout();

}
