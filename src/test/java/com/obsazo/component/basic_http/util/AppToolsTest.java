/*
 * Robolectric tests checking that both Utils classes return the test Application, that AppTools
 * builds the user agent and version data from the manifest, that DeviceUuidFactory gives an
 * "auuid" id when the IMEI is missing or all zeros, and that StoreUtils picks paths by storage
 * state. Each test first resets the factory's static fields, then sets its IMEI on the shadow
 * TelephonyManager before asking for an id.
 */
package com.obsazo.component.basic_http.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.garbelor.syl.lib.api.core.jwpublic.store.StoreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The permission lets the code under test read the IMEI that setImei puts on the shadow
        // TelephonyManager.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Run before every test so an id cached by an earlier test cannot leak into the next one.
        newLaunch();
    }

    /** A new process: DeviceUuidFactory's static cache is empty again; its stored id stays. */
    private static void newLaunch() throws Exception {
        for (String name : new String[]{"mDeviceId", "mDeviceUuidFactory"}) {
            Field field = DeviceUuidFactory.class.getDeclaredField(name);
            field.setAccessible(true);
            // The first null is the receiver, which a static field ignores; the second clears the
            // value.
            field.set(null, null);
        }
    }

    private void setImei(String imei) {
        // A null IMEI models a device that reports no id.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    @Test
    public void bothUtilsHoldTheApplicationContext() {
        assertSame(app, Utils.getContext());
        assertSame(app, com.garbelor.greenshoots.util.Utils.getContext());
    }

    @Test
    public void userAgentAndVersionComeFromTheManifest() {
        setImei("356938035643809");
        // Expected value, traced: name and version "GreenShoots/1.0.0", then "channel=android"
        // with the OS release and "/" and the model, then "device_id=aimei" followed by the IMEI.
        assertEquals("GreenShoots/1.0.0;channel=android" + Build.VERSION.RELEASE + "/" + Build.MODEL
                + ";device_id=aimei356938035643809", AppTools.getUserAgent());
        assertEquals("1.0.0", AppTools.getVersionName(app));
        assertEquals(1, AppTools.getVersionCode(app));
        assertEquals("com.garbelor.greenshoots", AppTools.getPackageName());
    }

    @Test
    public void unusableImeiGivesAStoredUuid() throws Exception {
        setImei("000000000000000");
        String id = DeviceUuidFactory.getInstance(app).getDeviceUuid();
        // The id itself is the failure message, so a mismatch shows the value; 36 characters of
        // hex and hyphens is a standard UUID string.
        assertTrue(id, id.matches("auuid[0-9a-f-]{36}"));
        newLaunch();
        setImei("356938035643809");
        // Even with a valid IMEI after the relaunch, the stored uuid id comes back.
        assertEquals(id, DeviceUuidFactory.getInstance(app).getDeviceUuid());
    }

    @Test
    public void missingImeiGivesAUuid() {
        setImei(null);
        assertTrue(DeviceUuidFactory.getInstance(app).getDeviceUuid().startsWith("auuid"));
    }

    @Test
    public void storePaths() {
        assertEquals(Environment.getRootDirectory().toString(), StoreUtils.getPackRootPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = Environment.getExternalStorageDirectory().toString();
        // A trailing slash on the storage root is stripped before the folder is appended, so
        // "/sdcard/" and "/sdcard" both give "/sdcard/检鹰/".
        assertEquals(root.replaceAll("/$", "") + "/检鹰/", StoreUtils.getSDPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage gives an empty string, not a path.
        assertEquals("", StoreUtils.getSDPath());
    }
}
