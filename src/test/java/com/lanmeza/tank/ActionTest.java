/*
 * Drives Action.doAction with small JSON requests after Robolectric has set up AppActivity, and
 * checks each getValue key against values planted in shadowed Android services. It also checks the
 * inputs that must yield an empty string. Each test seeds the device state before it asks, and
 * some tests change that state midway to cover a second branch.
 */
package com.lanmeza.tank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so AppActivity.getContext holds a live activity when Action
        // runs.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Wraps a key as a getValue request, so value("sdcard") sends
     * {"action":"getValue","key":"sdcard"}.
     */
    private static String value(String key) {
        return Action.doAction("{\"action\":\"getValue\",\"key\":\"" + key + "\"}");
    }

    @Test
    public void packageNameIsTheManifestPackage() {
        assertEquals("com.lanmeza.tank.qihu", value("packageName"));
    }

    @Test
    public void deviceIdFallsBackToAndroidId() {
        // The shadow TelephonyManager, like Android, refuses the device id unless this permission
        // is granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        shadowOf(tm).setDeviceId("356938035643809");
        assertEquals("356938035643809", value("deviceId"));

        // With no telephony id, the answer falls back to the ANDROID_ID planted above.
        shadowOf(tm).setDeviceId(null);
        assertEquals("a1b2c3", value("deviceId"));
    }

    @Test
    public void sdcardIsTheStoragePathOrEmptyWhenMissing() throws Exception {
        File storage = tmp.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        assertEquals(storage.getAbsolutePath(), value("sdcard"));

        // This folder is never created, and the expected empty string shows that a missing storage
        // path yields "".
        ShadowEnvironment.setExternalStorageDirectory(new File(tmp.getRoot(), "gone").toPath());
        assertEquals("", value("sdcard"));
    }

    @Test
    public void networkTypeIsTheActiveNetworkOrEmpty() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow has no setter for the type name that a device reports
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        assertEquals("WIFI", value("networkType"));

        // No active network at all yields an empty string rather than null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", value("networkType"));
    }

    @Test
    public void actionAndKeyMatchWhateverTheirCase() {
        // Both the action and the key are compared ignoring case.
        assertEquals("com.lanmeza.tank.qihu", Action.doAction("{\"action\":\"GETVALUE\",\"key\":\"PackageNAME\"}"));
    }

    @Test
    public void errorPathsGiveEmpty() {
        // In order: empty text, broken JSON, no action, an unknown action, no key and an unknown
        // key all give "".
        assertEquals("", Action.doAction(""));
        assertEquals("", Action.doAction("{"));
        assertEquals("", Action.doAction("{\"key\":\"packageName\"}"));
        assertEquals("", Action.doAction("{\"action\":\"setValue\",\"key\":\"packageName\"}"));
        assertEquals("", Action.doAction("{\"action\":\"getValue\"}"));
        assertEquals("", value("unknown"));
    }
}
