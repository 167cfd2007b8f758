package com.garbelor.greenshoots;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseView {

    /**
     * 绑定布局资源文件
     *
     * @return 布局id
     */
    int bindLayout();

    /**
     * 初始化view
     */
    void initView(Bundle savedInstanceState, View contentView);

    /**
     * 初始化activity Data
     */
    void initData(Bundle savedInstanceState);

    /**
     * 业务操作 , doSomething
     * 数据请求
     * 注意要使用到的资源的声明周期,是否需要释放
     */
    void doBusiness(Context mContext);

    /**
     * 点击事件
     */
    void onWidgetClick(View view);
}
