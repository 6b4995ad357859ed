// Stand-in for SDL's Java glue to its native side (the game's renderer): it starts no native
// code and logs each native entry point under the tag "SDL".
package org.libsdl.app;

import android.util.Log;

public class SDLActivity {
    public static boolean mExitCalledFromJava;

    public static void initialize() {
        mExitCalledFromJava = false;
    }

    /**
     * Real SDL declares this method native; here it only logs.
     */
    public static void nativeInit() {
        Log.i("SDL", "nativeInit");
    }

    public static void nativeQuit() {
        Log.i("SDL", "nativeQuit");
    }
}
