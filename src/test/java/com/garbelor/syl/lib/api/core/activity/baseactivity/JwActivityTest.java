/*
 * Robolectric tests of JwActivity through Screen, a subclass that records its HTTP callbacks,
 * reload and push events in calls. Most tests build a screen with the helpers below, which give it
 * a plain FrameLayout as content between create and start. Each test then checks one feature: the
 * navigation bar and menus, the start overloads and their transitions, the web screen, HTTP
 * against a local server, the loading dialog, bus events, load states, message bars, keyboard
 * hiding, the GPS prompt, the IMEI and preferences.
 */
package com.garbelor.syl.lib.api.core.activity.baseactivity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbelor.greenshoots.bean.ActivityMsgEvent;
import com.garbelor.greenshoots.bean.ResMsgItem;
import com.garbelor.syl.lib.R;
import com.garbelor.syl.lib.api.component.dialog.SFProgrssDialog;
import com.garbelor.syl.lib.api.component.viewcontroller.UrlWebViewActivity;
import com.garbelor.syl.lib.api.config.StaticStrUtils;
import com.garbelor.syl.lib.api.config.publicjsonclass.BaseItem;
import com.garbelor.syl.lib.api.core.base.PublicColors;
import com.garbelor.syl.lib.api.core.otto.BaiduPushEvent;
import com.garbelor.syl.lib.api.core.otto.OttoBus;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import net.tsz.afinal.http.AjaxParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JwActivityTest {

    /**
     * Each overridden hook appends a label to calls, so a test can compare the exact sequence of
     * callbacks with a list.
     */
    public static class Screen extends JwActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void HttpSuccess(ResMsgItem resMsgItem) {
            calls.add("success " + resMsgItem.getMsg());
        }

        @Override
        protected void HttpFail(String strMsg) {
            calls.add("fail");
            // Keeps the base handling, which the closed-port case relies on for its error toast.
            super.HttpFail(strMsg);
        }

        @Override
        protected void HttpFinish() {
            calls.add("finish");
        }

        @Override
        public void OnLoadRefresh() {
            calls.add("refresh");
        }

        /**
         * The bus test posts a push event and expects this override to record it while the screen
         * is alive.
         */
        @Subscribe
        @Override
        public void onBaiduPushEvent(BaiduPushEvent event) {
            calls.add("push");
        }
    }

    /**
     * A separate bus listener that records the msg of each ActivityMsgEvent, used to see what a
     * screen posts while it is created.
     */
    public static class Subscriber {
        final List<String> created = new ArrayList<>();

        @Subscribe
        public void onCreated(ActivityMsgEvent event) {
            created.add(event.getMsg());
        }
    }

    @After
    public void resetPublicColors() {
        // PublicColors keeps static fields, so values set by the navigation bar test could reach
        // later tests; pending croutons are cancelled for the same reason.
        PublicColors.setLayoutRID(0);
        PublicColors.setNavicationBarColorRID(0);
        PublicColors.setTextColorRID(0);
        Crouton.cancelAllCroutons();
    }

    private static ActivityController<Screen> controller(Intent intent, View content) {
        // The content view is set after create and before start, so start, resume and visible run
        // with it already in place; the tests pass null for the Intent when no extras are needed.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, intent).create();
        controller.get().setContentView(content);
        return controller.start().resume().visible();
    }

    /**
     * Wraps the given views in one FrameLayout as the screen's content and returns the started
     * screen.
     */
    private static Screen screen(View... children) {
        FrameLayout content = new FrameLayout(app());
        for (View child : children) content.addView(child);
        return controller(null, content).get();
    }

    /**
     * Gives a plain view the id that a layout part would have, so it can stand in for that part.
     */
    private static <T extends View> T view(T view, int id) {
        view.setId(id);
        return view;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Depth-first search for a TextView showing exactly the text, used to find message bars
     * wherever they were attached.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void navigationBarTitleBackAndMenus() {
        Screen activity = Robolectric.buildActivity(Screen.class).create().get();
        // setContentView is expected to add the navigation bar: the bar and the content share a
        // parent, and the content is placed below action_bar.
        activity.setContentView(R.layout.activity_main);
        View content = activity.findViewById(R.id.main_welcome);
        View bar = activity.findViewById(R.id.action_bar);
        assertSame(bar.getParent(), content.getParent());
        assertEquals(R.id.action_bar, ((RelativeLayout.LayoutParams) content.getLayoutParams()).getRules()[RelativeLayout.BELOW]);
        // setTitle writes into the bar's title_tv.
        activity.setTitle("News");
        assertEquals("News", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        LinearLayout menu = activity.findViewById(R.id.menu);
        // The menu views are inner classes, so they are created through the activity instance.
        View image = activity.new MenuImageView(activity);
        activity.addMenuView(image);
        activity.addMenuView(activity.new MenuTextView(activity));
        activity.addMenuView(activity.new NumMenuTextView(activity));
        // addMenuView and removeMenuView change the children of the bar's menu layout.
        assertEquals(3, menu.getChildCount());
        activity.removeMenuView(image);
        assertEquals(2, menu.getChildCount());
        activity.setNavcationBarBackgroud(R.color.red);
        assertEquals(activity.getResources().getColor(R.color.red), ((ColorDrawable) bar.getBackground()).getColor());

        // The back button finishes the screen.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());

        Screen bare = Robolectric.buildActivity(Screen.class).create().get();
        // Called before setContentView; with it set, the content gets no action_bar.
        bare.setHideNavcationBar(true);
        bare.setContentView(new FrameLayout(bare));
        assertNull(bare.findViewById(R.id.action_bar));

        // The app-wide colours are set first, and then per-screen calls made before setContentView
        // hide the back button and override the bar colour. The bar takes the screen's black,
        // while the title keeps the app-wide white text.
        PublicColors.setNavicationBarColorRID(R.color.red);
        PublicColors.setTextColorRID(R.color.color_base_white);
        Screen coloured = Robolectric.buildActivity(Screen.class).create().get();
        coloured.setHideBack(true);
        coloured.setiNavcationBarColor(R.color.black);
        coloured.setContentView(new FrameLayout(coloured));
        assertEquals(View.GONE, coloured.findViewById(R.id.btnBack).getVisibility());
        assertEquals(0xFF000000, ((ColorDrawable) coloured.findViewById(R.id.action_bar).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((TextView) coloured.findViewById(R.id.title_tv)).getCurrentTextColor());

        // With the red app-wide bar colour still set from above, a screen using the
        // activity_actionbar layout is expected to show an opaque white bar.
        PublicColors.setLayoutRID(R.layout.activity_actionbar);
        Screen custom = screen();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) custom.findViewById(R.id.action_bar).getBackground()).getColor());
    }

    @Test
    public void startOverloadsCarryExtrasAndPlayTransitions() {
        Screen activity = screen();
        ShadowActivity shadow = shadowOf(activity);
        BaseItem item = new BaseItem();

        // With no position set, a start uses the fade transition and passes "fade" to the next
        // screen in its backAnimation extra.
        activity.JwStartActivity(Screen.class);
        assertEquals("fade", shadow.getNextStartedActivity().getStringExtra("backAnimation"));
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());

        // Position 1 selects flipHorizontal, which then applies to every later start in this test
        // that has no int argument.
        activity.setAnimationPos(1);
        activity.JwStartActivity(Screen.class, item);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Screen.class.getName(), started.getComponent().getClassName());
        // The BaseItem goes under the baseItem key, and the same instance is expected back.
        assertSame(item, started.getSerializableExtra(StaticStrUtils.baseItem));
        assertEquals("flipHorizontal", started.getStringExtra("backAnimation"));
        assertEquals(R.anim.flip_horizontal_in, shadow.getPendingTransitionEnterAnimationResourceId());

        // Extra string arguments fill data and then comeType.
        activity.JwStartActivity(Screen.class, item, "d");
        assertEquals("d", shadow.getNextStartedActivity().getStringExtra(StaticStrUtils.data));
        activity.JwStartActivity(Screen.class, item, "d", "r");
        assertEquals("r", shadow.getNextStartedActivity().getStringExtra(StaticStrUtils.comeType));
        // In the all-string overloads, the first string takes the baseItem key in place of an
        // object.
        activity.JwStartActivity(Screen.class, "b", "d", "r");
        started = shadow.getNextStartedActivity();
        assertEquals("b", started.getStringExtra(StaticStrUtils.baseItem));
        assertEquals("r", started.getStringExtra(StaticStrUtils.comeType));
        activity.JwStartActivity(Screen.class, "s");
        assertEquals("s", shadow.getNextStartedActivity().getStringExtra(StaticStrUtils.baseItem));
        // An Intent built by the caller also gets the backAnimation extra.
        activity.JwStartActivity(new Intent(Intent.ACTION_VIEW));
        assertEquals("flipHorizontal", shadow.getNextStartedActivity().getStringExtra("backAnimation"));
        // An int argument picks the transition for this start alone: 7 gives unzoom, and
        // JwConfigIntent below still sees flipHorizontal.
        activity.JwStartActivity(Screen.class, 7);
        assertEquals("unzoom", shadow.getNextStartedActivity().getStringExtra("backAnimation"));

        Intent configured = new Intent();
        // JwConfigIntent only adds the extra and starts nothing.
        activity.JwConfigIntent(configured);
        assertEquals("flipHorizontal", configured.getStringExtra("backAnimation"));
        assertNull(shadow.getNextStartedActivity());

        // A screen opened with backAnimation set to disappearBottomRight plays that exit animation
        // when back finishes it.
        Screen second = controller(new Intent(app(), Screen.class).putExtra("backAnimation", "disappearBottomRight"), new FrameLayout(app())).get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(R.anim.disappear_bottom_right, shadowOf(second).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void webActivityShowsTheUrlUnderTheTitle() {
        Screen activity = screen();
        // An empty URL or a null title starts nothing.
        activity.JwStartWebActivity("", "Title");
        activity.JwStartWebActivity("http://127.0.0.1/page", null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.JwStartWebActivity("http://127.0.0.1/page", "Help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlWebViewActivity.class.getName(), intent.getComponent().getClassName());
        UrlWebViewActivity web = Robolectric.buildActivity(UrlWebViewActivity.class, intent).setup().get();
        // The web screen is expected to show the title in JwActivity's title_tv and to load the
        // URL unchanged.
        assertEquals("Help", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://127.0.0.1/page", shadowOf((android.webkit.WebView) web.findViewById(R.id.url_web_view)).getLastLoadedUrl());
    }

    /**
     * HTTP callbacks arrive through the main looper, so the loop idles it while it waits up to 10
     * seconds for the finish label; on timeout it returns quietly and the caller's assertions
     * fail.
     */
    private static void awaitFinish(Screen activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!activity.calls.contains("finish") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void httpCallsReachTheHandlers() throws Exception {
        // Port 0 lets the system pick a free port. /res echoes the method and the query or body
        // back in msg, and /text answers with a body that is not JSON.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res", exchange -> {
            // GET carries the parameters in the query and POST in the body, so in both cases the
            // encoded form ends up in msg.
            String sent = exchange.getRequestMethod() + " " + (exchange.getRequestURI().getRawQuery() != null
                    ? exchange.getRequestURI().getRawQuery() : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"code\":\"C00000\",\"msg\":\"" + sent + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/text", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("text".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        int closedPort;
        // Binds a socket to get a free port and closes it at once, so nothing listens there for
        // the refused-connection case.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            AjaxParams params = new AjaxParams();
            params.put("a", "1");
            // The space is expected to arrive form-encoded as a plus sign.
            params.put("b", "x y");
            Screen activity = screen();
            // The third argument shows an SFProgrssDialog while the request runs, and the dialog
            // is expected closed once finish has been recorded.
            activity.JwHttpGet(base + "/res", params, true);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof SFProgrssDialog && loading.isShowing());
            awaitFinish(activity);
            // A JSON reply reaches HttpSuccess and then HttpFinish.
            assertEquals(List.of("success GET a=1&b=x+y", "finish"), activity.calls);
            assertFalse(loading.isShowing());

            activity = screen();
            activity.JwHttpPost(base + "/res", params);
            awaitFinish(activity);
            assertEquals(List.of("success POST a=1&b=x+y", "finish"), activity.calls);

            activity = screen();
            // A body that is not JSON reaches neither HttpSuccess nor HttpFail, only HttpFinish.
            activity.JwHttpGet(base + "/text");
            awaitFinish(activity);
            assertEquals(List.of("finish"), activity.calls);

            activity = screen();
            // A refused connection calls HttpFail and then HttpFinish, and the base HttpFail shows
            // the error text in a toast.
            activity.JwHttpPost("http://127.0.0.1:" + closedPort + "/res");
            awaitFinish(activity);
            assertEquals(List.of("fail", "finish"), activity.calls);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
        } finally {
            // Stopped in finally so the server's threads end even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void loadingDialogShowsTheMessage() {
        Screen activity = screen();
        // With false as the second argument, the dialog is not cancelable.
        activity.showLoading("Saving", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Saving", ((TextView) dialog.findViewById(R.id.sf_progress_message)).getText().toString());
        activity.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void creationIsPostedAndDestroyUnregisters() {
        // The subscriber is registered only around the screen's create-to-visible run. The screen
        // posts an ActivityMsgEvent named after its class during that run, and
        // getActCreateMsgEventClass returns an event with the same name.
        Subscriber subscriber = new Subscriber();
        OttoBus.getDefault().register(subscriber);
        ActivityController<Screen> controller = controller(null, new FrameLayout(app()));
        OttoBus.getDefault().unregister(subscriber);
        assertEquals(List.of(Screen.class.getName()), subscriber.created);
        assertEquals(Screen.class.getName(), controller.get().getActCreateMsgEventClass().getMsg());

        // Push events reach the live screen, and none arrive after destroy, which shows the screen
        // leaves the bus.
        OttoBus.getDefault().post(new BaiduPushEvent());
        assertTrue(controller.get().calls.contains("push"));
        controller.get().calls.clear();
        controller.pause().stop().destroy();
        OttoBus.getDefault().post(new BaiduPushEvent());
        assertEquals(List.of(), controller.get().calls);
    }

    @Test
    public void loadingStatesSwitchTheLayouts() {
        // Views with the loadingLayout and reloadlayout ids stand in for the layout's load-state
        // panels.
        RelativeLayout loading = view(new RelativeLayout(app()), R.id.loadingLayout);
        RelativeLayout reload = view(new RelativeLayout(app()), R.id.reloadlayout);
        Screen activity = screen(loading, reload);
        // loading shows the loading panel and hides the reload panel, loadFail swaps them, and
        // loadCancle hides the reload panel.
        activity.loading();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, reload.getVisibility());
        activity.loadFail();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, reload.getVisibility());
        activity.loadCancle();
        assertEquals(View.GONE, reload.getVisibility());
        // A click on the reload panel calls OnLoadRefresh.
        reload.performClick();
        assertEquals(List.of("refresh"), activity.calls);
    }

    @Test
    public void messagesShowInCroutonsAppMsgsAndToasts() {
        // A screen whose content has a CroutonLayout is expected to show croutons inside it; one
        // without shows them in the window's decor view.
        FrameLayout croutons = view(new FrameLayout(app()), R.id.CroutonLayout);
        Screen inLayout = screen(croutons);
        Screen plain = screen();
        for (String kind : new String[]{"ALERT", "CONFIRM", "INFO"}) {
            for (Screen activity : new Screen[]{inLayout, plain}) {
                // Crouton shows one message at a time, so any earlier one is cleared before each
                // check.
                Crouton.cancelAllCroutons();
                if (kind.equals("ALERT")) activity.CroutonALERT(kind);
                if (kind.equals("CONFIRM")) activity.CroutonCONFIRM(kind);
                if (kind.equals("INFO")) activity.CroutonINFO(kind);
                // The crouton view is added through the main looper, so the looper is idled before
                // the search.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(kind, shows(activity == inLayout ? croutons : activity.getWindow().getDecorView(), kind));
            }
        }
        Crouton.cancelAllCroutons();
        int before = croutons.getChildCount();
        // An empty message is expected to add no crouton.
        inLayout.CroutonALERT("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, croutons.getChildCount());

        plain.AppMsgShowALERT("alert msg");
        plain.AppMsgShowCONFIRM("confirm msg");
        plain.AppMsgShowINFO("info msg");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the alert bar's text is searched for.
        assertTrue(shows(plain.getWindow().getDecorView(), "alert msg"));

        plain.ToastShow("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // ToastShowHttpFail shows the isErrorIntent string.
        plain.ToastShowHttpFail();
        assertEquals(plain.getString(R.string.isErrorIntent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchOutsideTheEditTextHidesTheKeyboard() {
        EditText edit = new EditText(app());
        edit.setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        Screen activity = screen(edit);
        edit.requestFocus();
        shadowOf(activity).setCurrentFocus(edit); // Robolectric reports focus only as set here
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A touch inside the focused EditText keeps the keyboard open, and a touch 250 by 150
        // pixels from its corner, outside its 200 by 100 size, hides it.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 250, at[1] + 150, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // onKeyDown is expected to consume the menu key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    @Test
    public void checkGpsAsksForTheSettings() {
        Screen activity = screen();
        LocationManager location = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // checkGps returns true when the GPS provider is on; when it is off, checkGps returns
        // false and shows an AlertDialog.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(activity.checkGps());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(activity.checkGps());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the location source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void imeiPreferencesAndCreateEvent() {
        Screen activity = screen();
        // With READ_PHONE_STATE granted, getImei returns the device id set on the TelephonyManager
        // shadow.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        assertEquals("356938035643809", activity.getImei());
        // JwGetSharedPreferences stores in sf the private preferences named after the screen's
        // local class name.
        activity.JwGetSharedPreferences();
        assertSame(activity.getSharedPreferences(activity.getLocalClassName(), Context.MODE_PRIVATE), activity.sf);
    }
}
