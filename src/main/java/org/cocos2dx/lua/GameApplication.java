/*
 * Loads native code and starts SDL at the application level, not in an activity. The static block
 * loads the statistics library. onCreate then loads the library named in the manifest meta-data
 * and runs SDL's initialize and nativeInit. onTerminate undoes this with nativeQuit.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.umeng.mobclickcpp.MobClickCppHelper;

import org.libsdl.app.SDLActivity;

public class GameApplication extends Application{
    static {
        // 加载友盟统计的原生库
        MobClickCppHelper.loadLibrary();
    }

    protected void onLoadNativeLibraries() {
        try {
            // If metaData or the android.app.lib_name key is absent, the resulting null causes an
            // exception that is only printed, so SDLInit still continues to nativeInit.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String libName = bundle.getString("android.app.lib_name");
            System.loadLibrary(libName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SDLInit(){
        // Runs first so the native library is loaded before the native nativeInit call.
        onLoadNativeLibraries();
        SDLActivity.initialize();
        SDLActivity.nativeInit();
    }

    public void SDLDestroy(){
        // The flag is set before nativeQuit, then initialize is called again, as in SDLInit.
        SDLActivity.mExitCalledFromJava = true;
        SDLActivity.nativeQuit();
        SDLActivity.initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("GameApplication", "onCraete");
        SDLInit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("GameApplication","onConfigurationChanged");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i("GameApplication", "onTerminate");
        SDLDestroy();
    }

}
