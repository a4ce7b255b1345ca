/*
 * Shows toasts through the application context captured when the class loads, so callers pass no
 * Context.
 */
package com.selnovan.launcher.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Read once in the static initializer, so LauncherUtils must already hold the app context
	 * before ToastUtil is first touched.
	 */
	private static Context appContext = LauncherUtils.getAppContext();

	public static Toast makeToast(int resId, int duration) {
		return makeToast(appContext.getResources().getText(resId).toString(),
				duration);
	}

	public static Toast makeToast(String msg, int duration) {
		return Toast.makeText(appContext, msg, duration);
	}

	public static void showToast(int resId) {
		// The resource-id variant shows a long toast, while the plain string variant shows a short
		// one.
		makeToast(resId, Toast.LENGTH_LONG).show();
	}

	public static void showToast(String msg) {
		makeToast(msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(String msg) {
		makeToast(msg, Toast.LENGTH_LONG).show();
	}
}
