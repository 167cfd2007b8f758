/*
 * Robolectric tests of the screen base classes, driven through small subclasses. RecordingActivity
 * writes each lifecycle hook into calls and each delivered click into clicks, FragmentActivity
 * adds a fragment, and BareActivity has a layout with no toolbar. Each test builds a screen with
 * an ActivityController and then checks one thing: the order of the hooks, where the content or
 * fragment lands, dropped double clicks, the toolbar title and status bar, the Application's
 * activity list, or the keyboard.
 */
package com.garbelor.greenshoots;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class RecordingActivity extends BaseToolbarActivity {
        final List<String> calls = new ArrayList<>();
        final List<View> clicks = new ArrayList<>();

        @Override
        public void initData(Bundle extras) {
            // Notes whether contentView is already set when initData runs; the order test expects
            // no " late" suffix, so data comes before the layout.
            calls.add("initData" + (contentView == null ? "" : " late"));
        }

        @Override
        protected Fragment setFragment() {
            // Recorded under the label setContentView, with a suffix if mFragmentManager is still
            // null; the order test expects the plain label.
            calls.add("setContentView" + (mFragmentManager == null ? " before bindLayout" : ""));
            return null;
        }

        @Override
        protected int bindContentLayout() {
            return R.layout.activity_main;
        }

        @Override
        protected String getToolbarTitle() {
            return "Recorded";
        }

        @Override
        protected void initContentView(Bundle savedInstanceState, View contentView) {
            calls.add("initView");
        }

        @Override
        public void doBusiness(Context mContext) {
            calls.add("doBusiness");
        }

        @Override
        public void onWidgetClick(View view) {
            clicks.add(view);
        }
    }

    public static class FragmentActivity extends RecordingActivity {
        /**
         * Created together with the activity, so the test can compare its view with the content
         * frame's child.
         */
        final Fragment fragment = new TextFragment();

        @Override
        protected Fragment setFragment() {
            return fragment;
        }
    }

    public static class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Builds its view in code, so the fragment needs no layout resource.
            TextView text = new TextView(getContext());
            text.setText("fragment");
            return text;
        }
    }

    /** A screen whose layout has no toolbar. */
    public static class BareActivity extends BaseActivity {
        @Override
        public int bindLayout() {
            // A platform layout without basic_toolbar, to exercise BaseActivity without a toolbar.
            return android.R.layout.activity_list_item;
        }

        @Override
        public void initView(Bundle savedInstanceState, View contentView) {
        }

        @Override
        public void initData(Bundle extras) {
        }

        @Override
        public void doBusiness(Context mContext) {
        }

        @Override
        public void onWidgetClick(View view) {
        }
    }

    @Test
    public void launcherStartsWithToolbarTitleContentAndStatusBar() {
        // setup() runs create, start, resume and visible, so the launcher goes through its full
        // start path.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertSame(activity.mToolbar, activity.findViewById(R.id.basic_toolbar));
        TextView title = activity.findViewById(R.id.wld_text_task);
        // The expected text is the app_name string that MainActivity returns as its toolbar title.
        assertEquals("GreenShoots", title.getText().toString());
        // With no fragment, activity_main's main_welcome sits directly inside basic_fl_content.
        assertSame(activity.findViewById(R.id.basic_fl_content), activity.findViewById(R.id.main_welcome).getParent());
        assertEquals(Color.rgb(178, 178, 178), activity.getWindow().getStatusBarColor());
        // A screen with a toolbar reports false here, while BareActivity below reports true until
        // its status bar is made transparent.
        assertFalse(activity.canUseImmersionToFragmentInActivity());
        // Creation puts the screen into JwAppAplication's weak list, and destroy is expected to
        // take it out again.
        assertTrue(listed(activity));

        controller.destroy();
        assertFalse(listed(activity));
    }

    private static boolean listed(Object activity) {
        // Compares referents, because the list holds WeakReference wrappers and not the screens
        // themselves.
        for (WeakReference<?> ref : JwAppAplication.getInstance().activityList) {
            if (ref.get() == activity) return true;
        }
        return false;
    }

    @Test
    public void onCreateRunsTheHooksInOrder() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // The expected order is initData first, then the fragment hook, the view hook and
        // doBusiness.
        assertEquals(List.of("initData", "setContentView", "initView", "doBusiness"), activity.calls);
        assertEquals("Recorded", ((TextView) activity.findViewById(R.id.wld_text_task)).getText().toString());
    }

    @Test
    public void fragmentTakesTheContentFrame() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fragment transactions run on the main looper, so the looper is idled before the frame is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = activity.findViewById(R.id.basic_fl_content);
        assertEquals(1, content.getChildCount());
        // The fragment's view is expected to be the frame's only child, and activity_main's
        // welcome view is expected to be absent.
        assertSame(activity.fragment.getView(), content.getChildAt(0));
        assertNull(activity.findViewById(R.id.main_welcome));
    }

    @Test
    public void fastSecondClickIsDropped() throws InterruptedException {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        View view = new View(activity);
        activity.onClick(view);
        // The second call, made straight after the first, is dropped, so only one click reaches
        // onWidgetClick.
        activity.onClick(view);
        assertEquals(1, activity.clicks.size());
        Thread.sleep(250);
        // After a 250 ms sleep a further click gets through again.
        activity.onClick(view);
        assertEquals(2, activity.clicks.size());
    }

    @Test
    public void toastTitleStatusBarAndKeyboard() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        // setToolbarTitle sets both the text and the colour of wld_text_task.
        activity.setToolbarTitle("Red", Color.RED);
        TextView title = activity.findViewById(R.id.wld_text_task);
        assertEquals("Red", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());

        BareActivity bare = Robolectric.buildActivity(BareActivity.class).setup().get();
        assertTrue(bare.canUseImmersionToFragmentInActivity());
        ViewGroup decor = (ViewGroup) bare.getWindow().getDecorView();
        int children = decor.getChildCount();
        // Making the status bar transparent adds one view to the decor view, after which
        // canUseImmersionToFragmentInActivity turns false.
        bare.setTransparentStatusBar();
        assertEquals(children + 1, decor.getChildCount());
        assertFalse(bare.canUseImmersionToFragmentInActivity());

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View title2 = activity.findViewById(R.id.main_welcome);
        imm.showSoftInput(title2, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A keyboard shown for a view on the screen is expected to close when the screen finishes.
        activity.finish();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
