/*
 * Base for screens: onCreate locks portrait, keeps the soft keyboard hidden, registers the
 * activity with the application, then calls the IBaseView hooks in a fixed order: initData with
 * the intent extras, bindLayout via setBaseView, the setContentView() hook, toolbar and
 * ImmersionBar setup, initView, then doBusiness. Whether the inflated layout holds a view with id
 * basic_toolbar decides between a white translucent status bar with a centered title, or a plain
 * bar that fragments may style themselves. Clicks pass a 200 ms debounce before reaching
 * onWidgetClick, and finish also hides the input method.
 */
package com.garbelor.greenshoots;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.garbelor.greenshoots.util.AppKeyBoardMgr;
import com.garbelor.greenshoots.view.ToastManager;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView,View.OnClickListener{
    protected View contentView; //当前activity绑定的布局,即setContentView的参数_
    protected Toolbar mToolbar; //toolbar
    protected BaseActivity mActivity;
    protected ImmersionBar mImmersionBar;
    public static final int REQUEST_LOCATION_PERMISSIONS = 0x6666;
    private long lastClick = 0;
    /**
     * True only when the layout has no toolbar; fragments read it through
     * canUseImmersionToFragmentInActivity.
     */
    protected boolean canUseImmersionToFragmentInPage = false;
    private TextView mBarCenterTv = null; //显示在toolbar中间的标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置软键盘默认不弹起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        JwAppAplication.getInstance().addActivity(new WeakReference<>(this));

        mActivity = this;
        Bundle extras = this.getIntent().getExtras();
        // Runs before any layout is inflated, so subclasses can read the extras, which are null
        // when the intent carries none, before bindLayout and view setup.
        initData(extras);

        setBaseView();
        setContentView();

        // Must follow setBaseView, since the lookup searches the layout just set; a layout without
        // basic_toolbar takes the else branch.
        mToolbar = $(R.id.basic_toolbar);
        if (null != mToolbar){
            //将状态栏颜色设置为白色
            mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_base_white).statusBarAlpha(0.3f);
            canUseImmersionToFragmentInPage = false;
            initToolbarView(); // 有toolbar的情况下初始化
        }else{
            //为fragment提供系统栏背景
            mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true);
            canUseImmersionToFragmentInPage = true;
        }

        if (mImmersionBar != null){
            mImmersionBar.init();
        }

        // initView receives the root inflated from bindLayout, after both bars are set up.
        initView(savedInstanceState, contentView);
        doBusiness(this);
    }

    private void initToolbarView(){
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_base_white));
        // 将toolbar设置为actionbar
        setSupportActionBar(mToolbar);

        mBarCenterTv = $(R.id.wld_text_task);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JwAppAplication.getInstance().removeActivity(new WeakReference<>(this));
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
    protected void setBaseView(){
        // Inflated with no parent, so the root's own layout_ attributes are ignored when
        // setContentView attaches it.
        contentView = LayoutInflater.from(this).inflate(this.bindLayout(), null);
        setContentView(contentView);
    }
    /**
     * Empty hook called right after setBaseView, for subclasses that fill the inflated layout.
     */
    protected void setContentView(){

    }

    protected <T extends View> T $(int viewId) {
        return super.findViewById(viewId);
    }

    /**
     * 是否快速点击
     */
    private boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        // Only accepted clicks move lastClick: with lastClick at 1000, a click at 1150 (gap 150)
        // is dropped, while one at 1210 (gap 210) passes and becomes the new mark.
        if (curTime - lastClick >= 200) {
            lastClick = curTime;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()){
            onWidgetClick(v);
        }
    }

    // 设置标题头
    protected void setToolbarTitle(String text){
        // mBarCenterTv stays null when the layout has no toolbar, so titles are then ignored.
        if (mBarCenterTv != null){
            mBarCenterTv.setText(text);
        }
    }
    // 设置标题头 + 颜色设置
    protected void setToolbarTitle(String text,int color){
        if (mBarCenterTv != null){
            mBarCenterTv.setText(text);
            mBarCenterTv.setTextColor(color);
        }
    }

    protected void showToast(String msg){
        ToastManager.getManager().show(msg);
    }

    //向Activity布局中添加View
    private View createStatusView(){
        View statusBarView = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView = new View(this);
            // Zero height, so the added view takes no space; below KitKat nothing is added and
            // null is returned.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(getResources().getColor(R.color.color_base_translate));
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(statusBarView);
            // The first child of the content frame is the layout's root; marking it
            // fitsSystemWindows pads it below the status bar.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
        }
        return statusBarView;
    }
    protected void setTransparentStatusBar(){
        canUseImmersionToFragmentInPage = false;
        createStatusView();
        if (mImmersionBar != null){
            // reset clears the earlier bar settings, including the white status bar color from
            // onCreate, and only the 0.3 alpha is applied again.
            mImmersionBar.reset().statusBarAlpha(0.3f).init();
        }
    }

    public boolean canUseImmersionToFragmentInActivity(){
        // Below KitKat the flag is forced to false for good, whatever the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            canUseImmersionToFragmentInPage = false;
        }
        return canUseImmersionToFragmentInPage;
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard whenever the screen is closed through finish.
        AppKeyBoardMgr.hideInputMethod(this);
    }
}
