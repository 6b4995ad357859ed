/*
 * Answers JSON-encoded requests with device and app facts as plain strings. doAction parses the
 * request, and only the "getValue" action is served: its "key" field picks a device id (falling
 * back to the Android ID), the package name, the external storage path or the active network's
 * type name. Any other action, key or parse failure gives an empty string.
 */
package com.lanmeza.tank;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Action {
	private static Dialog loadingDialog=null;

	/**
	 * Example: {"action":"GETVALUE","key":"packageName"} returns the package name, since the
	 * action is matched case-insensitively.
	 */
	public static String doAction(String info) {
		String action = null;
		JSONObject object = null;
		try {
			object = (JSONObject) new JSONTokener(info).nextValue();
			action = object.getString("action");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A parse failure or a missing "action" field leaves action null, so this returns an empty
		// string.
		if (action == null) {
			return "";
		} else if  (action.equalsIgnoreCase("getValue")) {
			return getValue(object);
		}else{
			return "";
		}
	}

	private static String getValue(String key) {

		String result = "";
		// The constant comes first in each comparison, so a null key matches no branch and returns
		// "".
		if ("deviceId".equalsIgnoreCase(key)) {
			TelephonyManager tm = (TelephonyManager) AppActivity.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			result = tm.getDeviceId();
			// Fall back to the Android ID when no device id is available
			if (result == null || result.equals("")) {
				result=(Settings.Secure.getString(AppActivity.getContext().getContentResolver(),  
                        Settings.Secure.ANDROID_ID)); 
			}
			
		}else if("packageName".equalsIgnoreCase(key)){
			result =	AppActivity.getContext().getPackageName();
		}else if("sdcard".equalsIgnoreCase(key)) {
			File external = Environment.getExternalStorageDirectory();
			if (external == null) {
				return "";
			}

			// Storage that is absent or not a directory yields "".
			if ((!external.exists()) || (!external.isDirectory())) {
				return "";
			}
			if (external.exists()) {
				result = external.getAbsolutePath();
			}
		}else if ("networkType".equalsIgnoreCase(key)) {
			ConnectivityManager cm = (ConnectivityManager) AppActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// With no active network, result stays "".
			if (info != null) {
				result =  info.getTypeName();
			}
			
		}
		
		return result;
	}

	private static String getValue(JSONObject object) {
		String key = null;
		try {
			// A missing "key" passes null on, which yields "".
			key = object.getString("key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getValue(key);
	}

   
}
