// Stand-in for the analytics SDK's Java helper, whose native library can't be had here:
// it loads nothing.
package com.umeng.mobclickcpp;

public class MobClickCppHelper {
    public static void loadLibrary() {
    }
}
