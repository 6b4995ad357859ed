/*
 * Checks the application lifecycle against the SDL stub's log. Creating the application logs
 * nativeInit, AppActivity publishes itself as the static context, and onTerminate logs nativeQuit.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    /**
     * True only when some log entry under tag SDL has exactly this message.
     */
    private static boolean sdlLogged(String msg) {
        return ShadowLog.getLogsForTag("SDL").stream().anyMatch(item -> msg.equals(item.msg));
    }

    @Test
    public void startCreatesGameApplicationAndLaunchesAppActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        assertTrue(sdlLogged("nativeInit"));

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.getContext());
    }

    @Test
    public void terminateQuitsSdl() {
        // Robolectric builds a fresh application and log for each test, so nativeQuit appears only
        // after onTerminate.
        assertFalse(sdlLogged("nativeQuit"));
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(sdlLogged("nativeQuit"));
    }
}
