/*
 * Serves as a manual entry point rather than a check: it asserts nothing, so the test passes
 * whatever Action returns.
 */
package org.cocos2dx.lua;

import com.lanmeza.tank.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric, the host, creates GameApplication from the manifest and this
 * class launches AppActivity, passes the JSON text of -Dinfo to Action.doAction as the game's Lua
 * side does, and prints the answer; Robolectric ends the application (onTerminate) after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void run() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Without -Dinfo an empty request is sent, and its empty answer prints a blank line.
        System.out.println(Action.doAction(System.getProperty("info", "")));
    }
}
