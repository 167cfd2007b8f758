/*
 * A base FragmentActivity that wraps each screen's content under a navigation bar and then wires
 * the back button, title, loading views, event bus, HTTP client and Crouton settings. Every
 * setContentView overload first wraps the view through initNavcationBar and then runs initBase,
 * which ends by calling the initAct hook for subclasses. Navigation helpers put a "backAnimation"
 * name on each outgoing intent and play a forward transition by reflection; selfFinish later reads
 * that name to play the return transition. The HTTP helpers send results to the overridable
 * HttpSuccess, HttpFail and HttpFinish hooks. Flags such as hideNavcationBar, hideBack and
 * iNavcationBarColor only take effect if they are set before setContentView.
 */
package com.garbelor.syl.lib.api.core.activity.baseactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbelor.syl.lib.R;
import com.garbelor.syl.lib.api.component.dialog.SFProgrssDialog;
import com.garbelor.syl.lib.api.component.viewcontroller.UrlWebViewActivity;
import com.garbelor.syl.lib.api.config.StaticStrUtils;
import com.garbelor.syl.lib.api.config.publicjsonclass.BaseItem;
import com.garbelor.greenshoots.bean.ResMsgItem;
import com.garbelor.syl.lib.api.core.activity.activitytransition.ActivityAnimator;
import com.garbelor.syl.lib.api.core.base.GarbelorApplication;
import com.garbelor.syl.lib.api.core.base.PublicColors;
import com.garbelor.greenshoots.util.JwJSONCla;
import com.garbelor.syl.lib.api.core.jwpublic.o.OUtils;
import com.garbelor.greenshoots.util.StrUtils;
import com.garbelor.syl.lib.api.core.jwutil.MyActivityManager;
import com.garbelor.syl.lib.api.core.jwutil.NumberHelper;
import com.garbelor.syl.lib.api.core.log.JwLog;
import com.garbelor.greenshoots.bean.ActivityMsgEvent;
import com.garbelor.syl.lib.api.core.otto.BaiduPushEvent;
import com.garbelor.syl.lib.api.core.otto.OttoBus;
import com.garbelor.syl.lib.api.core.otto.PushExtraEvent;
import com.garbelor.syl.lib.api.core.toast.JwToast;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.lang.reflect.Method;

/**
 * @des    BaseActivity
 */
public class JwActivity extends FragmentActivity {

    /**
     * Set to this in initBase, so it stays null until the first setContentView call.
     */
    public JwActivity self;
    GarbelorApplication app;
    private Context context;
    private Context my;
    SharedPreferences sf;
    public Intent intent;
    /**
     * Created in initBase, so JwHttpGet and JwHttpPost need setContentView to have run first.
     */
    public FinalHttp jwHttp;
    /**
     * Built in initBase with the loading text, but kept apart from the dialog that showLoading and
     * hideLoading use.
     */
    public ProgressDialog pDialog;
    private TextView title_tv;
    private Button btnBack;
    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each show after a hide
     * builds a new dialog.
     */
    private SFProgrssDialog m_customProgrssDialog;
    private static int iSocketTimeout = 8000;

    /**
     * Each entry plus "Animation" is looked up by reflection as a method on ActivityAnimator that
     * takes an Activity, so any index into this array must stay in 0–7.
     */
    private String[] _animationList = {"fade", "flipHorizontal", "flipVertical",
            "disappearTopLeft", "appearTopLeft", "appearBottomRight",
            "disappearBottomRight", "unzoom"};
    private int animationPos = 0;//0-7,8个动画索引，跳转到该页面的转场动画,返回时的转场动画是互补的
    /**
     * Both stay null until initViewAnimation runs; before that, the loading methods change
     * visibility with a null animation.
     */
    private TranslateAnimation mShowAction, mHiddenAction;

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(layoutResID, null);
        view = initNavcationBar(view);
        super.setContentView(view);
        initBase();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view = initNavcationBar(view);
        super.setContentView(view, params);
        initBase();
    }

    public void setContentView(View view) {
        view = initNavcationBar(view);
        super.setContentView(view);
        initBase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is pushed to MyActivityManager, and portrait orientation is requested,
        // before super.onCreate runs.
        MyActivityManager.getInstance().pushOneActivity(this);
        initCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        MyActivityManager.getInstance().pushOneActivity(this);
        initCreate();
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper is applied to the base context so that views inflated by this
        // activity go through its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void initCreate() {
        //强制设置竖屏，不允许改变屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The order matters: bindController and initLoading look views up by id, so they must run
     * after super.setContentView; the bus is registered before the creation event is posted;
     * initAct runs last so subclasses see every field already set.
     */
    public void initBase() {
        app = (GarbelorApplication) getApplication();
        self = this;
        context = this;
        my = this;
        intent = self.getIntent();
        //autowire btn layoutid
        bindController();
        jwHttp = new FinalHttp();
        pDialog = new ProgressDialog(self);
        pDialog.setMessage(getString(R.string.loading));
        // 通过Bus注册事件
        OttoBus.getDefault().register(self);
        // 发布跳转事件
        OttoBus.getDefault().post(getActCreateMsgEventClass());
        initLoading();
        // Croutons shown by CroutonALERT/CONFIRM/INFO use this long-duration configuration; it
        // stays null until initBase runs.
        configuration = new Configuration.Builder().setDuration(Configuration.DURATION_LONG).build();

        initAct();
    }

    //init actvitity
    public void initAct() {
    }


    private LinearLayout menu;

    private FrameLayout navcationBar;
    private RelativeLayout reloadlayout;
    private RelativeLayout loadingLayout;
    /**
     * Read only in initNavcationBar; when true the content view is used as is and navcationBar,
     * menu and the bar's title_tv are not assigned.
     */
    boolean hideNavcationBar = false;

    public boolean isHideNavcationBar() {
        return hideNavcationBar;
    }

    public void setHideNavcationBar(boolean hideNavcationBar) {
        this.hideNavcationBar = hideNavcationBar;
    }

    /**
     * Read in bindController, which hides btnBack when this is true.
     */
    boolean hideBack = false;

    public boolean isHideBack() {
        return hideBack;
    }

    public void setHideBack(boolean hideBack) {
        this.hideBack = hideBack;
    }

    /**
     * Holds a color resource id rather than a color value, because initNavcationBar passes it to
     * getResources().getColor; 0 means it is not set.
     */
    int iNavcationBarColor = 0;

    public int getiNavcationBarColor() {
        return iNavcationBarColor;
    }

    public void setiNavcationBarColor(int iNavcationBarColor) {
        this.iNavcationBarColor = iNavcationBarColor;
    }

    /**
     * Inflates a RelativeLayout that holds the bar, adds the content view below the bar, and
     * returns that RelativeLayout as the new root.
     */
    public View initNavcationBar(View view) {
        if (hideNavcationBar) {
            return view;
        }
        RelativeLayout rl;
        LayoutInflater factory = LayoutInflater.from(this);
        // A custom layout from PublicColors must contain views with the ids action_bar and
        // title_tv; in this branch no colors are applied and menu is not assigned.
        if (PublicColors.getLayoutRID() != 0 && !hideNavcationBar) {
            rl = (RelativeLayout) factory.inflate(PublicColors.getLayoutRID(), null);
            navcationBar = rl.findViewById(R.id.action_bar);
            title_tv = rl.findViewById(R.id.title_tv);
        } else {
            rl = (RelativeLayout) factory.inflate(R.layout.activity_actionbar, null);
            navcationBar = rl.findViewById(R.id.action_bar);
            title_tv = rl.findViewById(R.id.title_tv);
            // App-wide bar and title colors are applied only when their resource ids are non-zero.
            if (PublicColors.getNavicationBarColorRID() != 0) {
                navcationBar.setBackgroundColor(getResources().getColor(PublicColors.getNavicationBarColorRID()));
            }
            if (PublicColors.getTextColorRID() != 0) {
                title_tv.setTextColor(getResources().getColor(PublicColors.getTextColorRID()));
            }
            //menu
            menu = rl.findViewById(R.id.menu);
            // The per-activity color is applied after the app-wide one, so when both are set this
            // one is the one shown.
            if (getiNavcationBarColor() != 0) {
                navcationBar.setBackgroundColor(getResources().getColor(getiNavcationBarColor()));
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The BELOW rule uses navcationBar's id, so the content starts under the bar rather than
        // behind it.
        params.addRule(RelativeLayout.BELOW, navcationBar.getId());
        view.setLayoutParams(params);
        rl.addView(view);
        return rl;
    }

    void initLoading() {

        // Both layouts are optional ids in the content; a tap on reloadlayout calls the
        // OnLoadRefresh hook.
        loadingLayout = findViewById(R.id.loadingLayout);
        reloadlayout = findViewById(R.id.reloadlayout);
        if (OUtils.IsNotNull(reloadlayout)) {
            reloadlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnLoadRefresh();
                }
            });
        }
    }

    void initViewAnimation(View v) {
        // Show slides the view down from one full height above its position to its place; hide
        // slides it from its place up by one full height. Each takes 500 ms.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        mShowAction.setDuration(500);

        mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f
        );
        mHiddenAction.setDuration(500);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initBase.
        OttoBus.getDefault().unregister(self);
        super.onDestroy();
    }

    /**
     * Every JwStartActivity overload stores the return animation name, starts the activity, then
     * plays the forward animation. For example, animationPos 3 stores "disappearTopLeft", and
     * ActAnimator then invokes disappearTopLeftAnimation(this).
     */
    public void JwStartActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwStartActivity(Class<?> cls, BaseItem beanItem) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(StaticStrUtils.baseItem, beanItem);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwStartActivity(Class<?> cls, BaseItem beanItem, String data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(StaticStrUtils.baseItem, beanItem);
        intent.putExtra(StaticStrUtils.data, data);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    /**
     * The String beanItem goes under the same StaticStrUtils.baseItem key that the other overloads
     * use for a BaseItem.
     */
    public void JwStartActivity(Class<?> cls, String beanItem, String data, String remark) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(StaticStrUtils.baseItem, beanItem);
        intent.putExtra(StaticStrUtils.data, data);
        intent.putExtra(StaticStrUtils.comeType, remark);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwStartActivity(Class<?> cls, BaseItem beanItem, String data, String remark) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(StaticStrUtils.baseItem, beanItem);
        intent.putExtra(StaticStrUtils.data, data);
        intent.putExtra(StaticStrUtils.comeType, remark);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwStartActivity(Class<?> cls, String data) {
        Intent intent = new Intent(this, cls);
        // The data string is stored under StaticStrUtils.baseItem, not under StaticStrUtils.data.
        intent.putExtra(StaticStrUtils.baseItem, data);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    /**
     * Takes a caller-built intent and only adds the animation extra before starting it.
     */
    public void JwStartActivity(Intent intent) {
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwStartActivity(Class<?> cls, int iAnimationPos) {
        Intent intent = new Intent(this, cls);
        // iAnimationPos selects only the stored return animation; ActAnimator still reads the
        // animationPos field. A value outside 0–7 throws ArrayIndexOutOfBoundsException before the
        // activity starts.
        intent.putExtra("backAnimation", _animationList[iAnimationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public void JwConfigIntent(Intent intent) {
        // Only tags the intent, so that the target's selfFinish finds a name when the caller
        // starts the intent some other way; no forward animation is played here.
        intent.putExtra("backAnimation", _animationList[animationPos]);
    }

    /**
     * 打开 UrlWebViewActivity 传入url和title
     *
     * @param htmlurl
     * @param title
     */
    public void JwStartWebActivity(String htmlurl, String title) {
        // Returns silently, starting nothing, when either the url or the title is empty according
        // to StrUtils.isEmpty.
        if (StrUtils.isEmpty(htmlurl) || StrUtils.isEmpty(title)) {
            return;
        }
        Intent intent = new Intent(self, UrlWebViewActivity.class);
        intent.putExtra(StaticStrUtils.htmlurl, htmlurl);
        intent.putExtra(StaticStrUtils.title, title);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    /**
     * 打开 UrlWebViewActivity 传入url
     *
     * @param htmlurl
     */
    public void JwStartWebActivity(String htmlurl) {
        if (StrUtils.isEmpty(htmlurl)) {
            return;
        }
        Intent intent = new Intent(self, UrlWebViewActivity.class);
        intent.putExtra(StaticStrUtils.htmlurl, htmlurl);
        intent.putExtra("backAnimation", _animationList[animationPos]);
        self.startActivity(intent);
        ActAnimator();
    }

    public final void showLoading(String msg) {
        if (m_customProgrssDialog == null) {
            m_customProgrssDialog = SFProgrssDialog.createProgrssDialog(this);
        }
        if (m_customProgrssDialog != null) {
            m_customProgrssDialog.setMessage(msg);
            m_customProgrssDialog.show();
            // Cancelable is set after show, and the single-argument overload always passes true.
            m_customProgrssDialog.setCancelable(true);
        }
    }

    public final void showLoading(String msg, boolean cancelable) {
        if (m_customProgrssDialog == null) {
            m_customProgrssDialog = SFProgrssDialog.createProgrssDialog(this);
        }
        if (m_customProgrssDialog != null) {
            m_customProgrssDialog.setMessage(msg);
            m_customProgrssDialog.show();
            m_customProgrssDialog.setCancelable(cancelable);
        }
    }

    public final void showLoading() {
        showLoading(getString(R.string.Pleasewait));
    }

    public final void hideLoading() {
        if (m_customProgrssDialog != null) {
            // Dismisses the dialog and drops the reference; calling this when nothing is showing
            // does nothing.
            m_customProgrssDialog.dismiss();
            m_customProgrssDialog = null;
        }
    }

    //使用Java反射调用ActivityAnimator动画
    public void ActAnimator() {
        // Any failure, such as a missing method or an index out of range, is caught and ignored,
        // so navigation goes on without a transition.
        try {
            ActivityAnimator aa = new ActivityAnimator();
            Method method = aa.getClass().getMethod(
                    _animationList[animationPos] + "Animation", Activity.class);
            method.invoke(aa, this);
        } catch (Exception e) {
        }
    }

    /**
     * autowire button id
     * 使用半自动的形式注入，btnBack控件返回按钮
     */
    private void bindController() {
        // Runs after super.setContentView, so btnBack can be found whether it sits in the bar or
        // in the content; the back drawable from PublicColors is applied only when its id is
        // non-zero.
        try {
            btnBack = self.findViewById(R.id.btnBack);
            if (OUtils.IsNotNull(btnBack)) {
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnBackClick(v);
                    }
                });
                if (PublicColors.getBackBtnRID() != 0 && OUtils.IsNotNull(btnBack))
                    btnBack.setBackgroundDrawable(ContextCompat.getDrawable(getMy(), PublicColors.getBackBtnRID()));
                if (hideBack) {
                    btnBack.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("JwActivity_bindBtn", e.getMessage());
        }
        try {
            // Looks title_tv up again across the whole hierarchy, so a title view in the content
            // is found even when the bar is hidden.
            title_tv = self.findViewById(R.id.title_tv);
            OUtils.IsNotNull(title_tv);
        } catch (Exception e) {
            Log.e("JwActivity_bindBtn", e.getMessage());
        }
    }


    /**
     * 为Activity上方导航栏设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Does nothing when no title view was found.
        if (OUtils.IsNotNull(title_tv))
            title_tv.setText(StrUtils.IsNull(title));
    }

    public void btnBackClick(View v) {
        selfFinish();
    }

    public void BackBtnClick(View v) {
        selfFinish();
    }

    /**
     * finish() is called before the animation, and the animation name comes from the intent that
     * started this activity. With no extras, getExtras() returns null and the catch block skips
     * the animation.
     */
    public void selfFinish() {
        finish();
        try {
            ActivityAnimator aa = new ActivityAnimator();
            Method method = aa.getClass().getMethod(
                    getIntent().getExtras().getString("backAnimation")
                            + "Animation", Activity.class);
            method.invoke(aa, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through selfFinish, so it plays the same return animation as
        // btnBack.
        selfFinish();
    }


    // menu

    /**
     * 菜单事件设置，暂时disable掉
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The menu key is consumed here, so the system menu handling never receives it.
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /*
	 触屏事件监听
	  */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*
        必不可少，否则所有的组件都不会有TouchEvent了
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, and the event is always passed on to super, so child
            // views still get every touch.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        // Hides the keyboard only when the focused view is an EditText and the touch falls outside
        // its window bounds. For example, an EditText at (40,200) sized 300×60 covers x 40–340 and
        // y 200–260, so a touch at (100,300) returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside the
            // field.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击位置如果是EditText的区域，忽略它，不收起键盘。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means the focused view has no window, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * http get 请求，参数1：url，参数2：AjaxParams
     *
     * @param url
     * @param params
     */
    public void JwHttpGet(final String url, final AjaxParams params) {
        JwHttpGet(url, params, false);
    }

    /**
     * 简单的 get 请求
     *
     * @param url
     */
    public void JwHttpGet(final String url) {
        JwHttpGet(url, null, false);
    }

    /**
     * 简单的 get 请求，可以选择是否显示 Loading 对话框
     *
     * @param url
     * @param isDialog
     */
    public void JwHttpGet(final String url, boolean isDialog) {
        JwHttpGet(url, null, isDialog);
    }

    /**
     * get 请求，可以选择是否显示 Loading 对话框
     *
     * @param url
     * @param params
     * @param isDialog
     */
    public void JwHttpGet(final String url, final AjaxParams params, final boolean isDialog) {
        // Logs the url and then sends the request through jwHttp. With isDialog true, showLoading
        // runs on start and hideLoading runs on both success and failure.
        Logd(url);
        this.jwHttp.get(url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (isDialog) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A response that JwJSONCla.parseRes cannot turn into a ResMsgItem skips
                        // HttpSuccess, but HttpFinish still runs.
                        ResMsgItem resMsgItem = JwJSONCla.parseRes(s);
                        if (OUtils.IsNotNull(resMsgItem)) {//判断是否为空
                            HttpSuccess(resMsgItem);
                        }
                        // On success HttpFinish runs before the dialog is hidden, while on failure
                        // the dialog is hidden before HttpFail and HttpFinish run.
                        HttpFinish();
                        if (isDialog) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        if (isDialog) {
                            hideLoading();
                        }
                        HttpFail(strMsg);
                        HttpFinish();
                    }
                });
    }

    /**
     * http post 请求，参数1：url，参数2：AjaxParams
     *
     * @param url
     * @param params
     * @param isDialog 是否显示默认 progess
     */
    public void JwHttpPost(final String url, final AjaxParams params, final boolean isDialog) {
        Logd(url);
        // Same callback flow as JwHttpGet, only using jwHttp.post.
        this.jwHttp.post(url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (isDialog) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResMsgItem resMsgItem = JwJSONCla.parseRes(s);
                        if (OUtils.IsNotNull(resMsgItem)) {
                            HttpSuccess(resMsgItem);
                        }
                        HttpFinish();
                        if (isDialog) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        if (isDialog) {
                            hideLoading();
                        }
                        HttpFail(strMsg);
                        HttpFinish();
                    }
                });
    }

    /**
     * http post 请求，参数1：url，参数2：AjaxParams
     *
     * @param url
     * @param params
     */
    public void JwHttpPost(final String url, final AjaxParams params) {
        JwHttpPost(url, params, false);
    }

    /**
     * http post 请求，参数1：url
     *
     * @param url
     */
    public void JwHttpPost(final String url) {
        JwHttpPost(url, null, false);
    }

    /**
     * HTTP 请求成功统一方法
     *
     * @param resMsgItem
     */
    protected void HttpSuccess(ResMsgItem resMsgItem) {
    }

    /**
     * HTTP 请求失败统一方法
     *
     * @param strMsg
     */
    protected void HttpFail(String strMsg) {
        // By default, the error text is shown as a toast; subclasses that override this replace
        // that toast.
        ToastShow(strMsg);
    }

    /**
     * HTTP 请求完成统一方法
     */
    protected void HttpFinish() {
    }

    /**
     * isErrorIntent错误结果统一使用方法
     */
    public void ToastShowHttpFail() {
        // Shows the string resource isErrorIntent as a toast.
        ToastShow(getString(R.string.isErrorIntent));
    }

    /**
     * 推送事件
     *
     * @param baiduPushEvent
     */
    public void onBaiduPushEvent(BaiduPushEvent baiduPushEvent) {
    }

    public void onBaiduPushEvent(PushExtraEvent pushExtraEvent) {
    }


    /**
     * 跳转事件
     *
     * @param activityMsgEvent
     */
    public void onActivityMsgEvent(ActivityMsgEvent activityMsgEvent) {
    }

    /**
     * 获取SharedPreferences
     */
    public void JwGetSharedPreferences() {
        // One preferences file per activity class, named by getLocalClassName().
        sf = getSharedPreferences(getLocalClassName(), MODE_PRIVATE);
    }

    public ActivityMsgEvent getActCreateMsgEventClass() {
        // initBase posts this event on the bus, carrying the fully qualified class name of the
        // running subclass.
        return new ActivityMsgEvent(getActivityClass());
    }

    public String getActivityClass() {
        return this.getClass().getName();
    }


    //加载loading
    public void loading() {
        // All three loading methods act only when both loadingLayout and reloadlayout exist; this
        // one shows the loading view and hides the reload view.
        if (OUtils.IsNotNull(loadingLayout) && OUtils.IsNotNull(reloadlayout)) {

            loadingLayout.setAnimation(mShowAction);
            loadingLayout.setVisibility(View.VISIBLE);
            reloadlayout.setAnimation(mHiddenAction);
            reloadlayout.setVisibility(View.GONE);
        }
    }

    //加载完成
    public void loadCancle() {
        if (OUtils.IsNotNull(loadingLayout) && OUtils.IsNotNull(reloadlayout)) {
            // Hides both views once loading ends.
            loadingLayout.setAnimation(mHiddenAction);
            loadingLayout.setVisibility(View.GONE);
            reloadlayout.setAnimation(mHiddenAction);
            reloadlayout.setVisibility(View.GONE);
        }
    }

    //加载失败
    public void loadFail() {
        if (OUtils.IsNotNull(loadingLayout) && OUtils.IsNotNull(reloadlayout)) {
            // Hides the loading view and shows the reload view, whose click calls OnLoadRefresh.
            loadingLayout.setAnimation(mHiddenAction);
            loadingLayout.setVisibility(View.GONE);
            reloadlayout.setAnimation(mShowAction);
            reloadlayout.setVisibility(View.VISIBLE);
        }
    }

    public void OnLoadRefresh() {
    }

    //-------------------------------------
    // 接入 Crouton 框架
    // uis的imgid应该为 CroutonLayout
    //-------------------------------------
    private Configuration configuration;

    //检查GPS
    public boolean checkGps() {
        // Returns true when the GPS provider is on. Otherwise it shows a dialog that cannot be
        // cancelled, whose OK button opens the location settings screen.
        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//判断GPS是否正常启动

        if (!gps) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS未开启，开启GPS设置？")
                    .setCancelable(false)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    startActivity(new Intent(
                                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            });
            final AlertDialog alert = builder.create();

            alert.show();
            // Returns false at once, without waiting for the user's choice in the dialog.
            return false;
        } else {
            return true;
        }
    }


    /**
     * get imei
     */
    protected String getImei() {

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Uses TelephonyManager.getDeviceId, which Android guards with the phone-state permission.
        return tm.getDeviceId();

    }

    /**
     * AppMsg
     *
     * @param content
     */
    public void AppMsgShowALERT(String content) {
        // The AppMsg and CroutonShow methods pass their text straight to the matching JwToast
        // helper, with this activity as the host.
        JwToast.AppMsgShowALERT(self, content);
    }

    public void AppMsgShowCONFIRM(String content) {
        JwToast.AppMsgShowCONFIRM(self, content);
    }

    public void AppMsgShowINFO(String content) {
        JwToast.AppMsgShowINFO(self, content);
    }

    public void CroutonShowALERT(String msg) {
        JwToast.CroutonShowALERT(self, msg);
    }

    public void CroutonShowCONFIRM(String msg) {
        JwToast.CroutonShowCONFIRM(self, msg);
    }

    public void CroutonShowINFO(String msg) {
        JwToast.CroutonShowINFO(self, msg);
    }

    public void CroutonALERT(String msg) {
        // Empty text is ignored. With a CroutonLayout view present the Crouton is shown inside it;
        // otherwise it falls back to the JwToast helper.
        if (StrUtils.isEmpty(msg)) return;
        ViewGroup viewGroup = self.findViewById(R.id.CroutonLayout);
        if (OUtils.IsNotNull(viewGroup)) {
            Crouton.makeText(self, msg, Style.ALERT, viewGroup).setConfiguration(configuration).show();
        } else {
            CroutonShowALERT(msg);
        }
    }

    public void CroutonCONFIRM(String msg) {
        if (StrUtils.isEmpty(msg)) return;
        ViewGroup viewGroup = self.findViewById(R.id.CroutonLayout);
        if (OUtils.IsNotNull(viewGroup)) {
            Crouton.makeText(self, msg, Style.CONFIRM, viewGroup).setConfiguration(configuration).show();
        } else {
            CroutonShowCONFIRM(msg);
        }
    }

    public void CroutonINFO(String msg) {
        if (StrUtils.isEmpty(msg)) return;
        ViewGroup viewGroup = self.findViewById(R.id.CroutonLayout);
        if (OUtils.IsNotNull(viewGroup)) {
            Crouton.makeText(self, msg, Style.INFO, viewGroup).setConfiguration(configuration).show();
        } else {
            CroutonShowINFO(msg);
        }
    }


    //get set


    public int getAnimationPos() {
        return animationPos;
    }

    public void setAnimationPos(int animationPos) {
        // Must stay in 0–7, because JwStartActivity uses this value directly as an index into
        // _animationList.
        this.animationPos = animationPos;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // initBase sets context to this, so any value set before setContentView is overwritten.
        this.context = context;
    }

    public Context getMy() {
        return my;
    }

    public void setMy(Context my) {
        this.my = my;
    }

    public void ToastShow(String msg) {
        JwToast.ToastShow(msg);
    }

    public void Logv(String msg) {
        JwLog.v(msg);
    }

    public void Logd(String msg) {
        JwLog.d(msg);
    }

    public void Logi(String msg) {
        JwLog.i(msg);
    }

    public void Logw(String msg) {
        JwLog.w(msg);
    }

    public void Loge(String msg) {
        JwLog.e(msg);
    }


    /**
     * 添加菜单
     *
     * @param view
     */
    public void addMenuView(View view) {
        // menu is assigned only when the default bar layout is inflated, so this needs the bar to
        // be shown and built from that layout.
        menu.addView(view);
    }

    /**
     * 移除菜单
     *
     * @param view
     */
    public void removeMenuView(View view) {
        menu.removeView(view);
    }

    public void setNavcationBarBackgroud(int resID) {
        // Takes a drawable or color resource id; navcationBar exists only when the bar was built.
        navcationBar.setBackgroundResource(resID);
    }


    /**
     * A 25dp square image button meant for the bar's menu container, with a selector background.
     */
    public class MenuImageView extends ImageButton {
        public MenuImageView(Context context) {
            super(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(NumberHelper.dip2px(JwActivity.this.getApplicationContext(), 25f),
                    NumberHelper.dip2px(JwActivity.this.getApplicationContext(), 25f));
            // The margin and padding values are raw pixels, unlike the dp-converted size.
            layoutParams.setMargins(0, 0, 12, 0);
            this.setLayoutParams(layoutParams);
            this.setPadding(6, 6, 6, 6);
            this.setAdjustViewBounds(true);
            this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.setBackgroundResource(R.drawable.list_selector_holo_light);
        }
    }

    /**
     * 自定义菜单文本
     */
    public class MenuTextView extends Button {
        /**
         * A text button that fills the menu row's height and wraps its width.
         */
        public MenuTextView(Context context) {
            super(context);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setLayoutParams(layoutParams);
            this.setPadding(6, 6, 3, 6);
            // TextView.setTextSize(float) reads the value as scaled pixels.
            this.setTextSize(14.0f);//dip
            this.setTextColor(getResources().getColor(R.color.black));
            this.setBackgroundResource(R.drawable.list_selector_holo_light);
        }
    }
    public class NumMenuTextView extends Button {
        public NumMenuTextView(Context context) {
            super(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 12, 0);
            this.setLayoutParams(layoutParams);
            // Text is aligned to the top-right corner, with no top padding.
            this.setGravity(Gravity.TOP | Gravity.RIGHT);//top | right
            this.setPadding(6, 0, 3, 6);
            this.setTextSize(14.0f);//dip
            this.setTextColor(getResources().getColor(R.color.red));
            this.setBackgroundResource(R.drawable.list_selector_holo_light);
        }
    }

}
