/*
 * Reads and writes string values in the app-private SharedPreferences file named "config", opening
 * it by name on each call.
 */
package com.selnovan.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

	public static String getString(Context ctx, String key) {
		SharedPreferences preferences = ctx.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		// A missing key reads back as ""; getStringWithDefault lets the caller pick that value.
		return preferences.getString(key, "");
	}

	public static void putString(Context ctx, String key, String value) {
		SharedPreferences preferences = ctx.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, blocking the calling thread until the write finishes.
		editor.commit();
	}

	public static String getStringWithDefault(Context ctx, String key,
			String dft) {
		SharedPreferences preferences = ctx.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		return preferences.getString(key, dft);
	}

}
