/*
 * Stores each newly created activity in a static field, so getContext returns it, or null before
 * any onCreate has run.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class AppActivity extends Activity {
    private static Context sContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
