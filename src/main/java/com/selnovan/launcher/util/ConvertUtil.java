/*
 * Static conversions: dips to pixels through the app's display metrics, and text to boolean.
 */
package com.selnovan.launcher.util;

import android.util.TypedValue;

public class ConvertUtil {

	public static int dipToPx(float dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, LauncherUtils.getAppResources().getDisplayMetrics());
	}

	public static boolean toBoolean(String value) {
		try {
			// Only a case-insensitive "true" gives true; null and any other text give false.
			return Boolean.parseBoolean(value);
		} catch (Exception e) {
			return false;
		}
	}

}
