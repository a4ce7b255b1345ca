/*
 * Opens this app's details page in an app store. openMarket picks one of three routes: the store
 * app named by QQ_STORE if it is installed, else the store reached by openLetvStore when
 * LauncherUtils.isLetv is true, else any handler of a market details URI. Each route catches a
 * failed launch and shows a long toast asking the user to search for the app by name.
 */
package com.selnovan.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnovan.launcher.R;

public class MarketLauncher {

	// 打开应用市场
	public static void openMarket(Context context) {
		String packageName = context.getPackageName();
		// The installed-store check runs first, so it wins even on a device where isLetv is true.
		if (LauncherUtils.isAppInstalled(context, QQ_STORE)) {
			openQqStore(context, packageName);
		} else if (LauncherUtils.isLetv()) {
			openLetvStore(context, packageName);
		} else {
			openMarketStore(context, packageName);
		}
	}

	/**
	 * 通过应用市场打开本应用详情页
	 */
	public static void openMarketStore(Context context, String packageName) {
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(intent);

		} catch (Exception e) {
			// Reached when no activity resolves the intent or the launch otherwise fails; the
			// toast includes R.string.appname.
			ToastUtil.showLongToast("请到应用市场搜索「"
					+ context.getString(R.string.appname) + "」并给个五星好评，非常感谢");
			e.printStackTrace();
		}
	}

	/**
	 * 通过腾讯应用市场APP打开本应用详情页
	 */
	public static void openQqStore(Context context, String packageName) {
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// Pins the same market URI to one activity in the QQ_STORE package, so the intent
			// targets that component directly.
			intent.setClassName(QQ_STORE, ACTIVITY_NAME);
			context.startActivity(intent);

		} catch (Exception e) {
			ToastUtil.showLongToast("请到应用市场搜索「"
					+ context.getString(R.string.appname) + "」并给个五星好评，非常感谢");
			e.printStackTrace();
		}
	}

	private static final String QQ_STORE = "com.tencent.android.qqdownloader";
	private static final String ACTIVITY_NAME = "com.tencent.pangu.link.LinkProxyActivity";

	/**
	 * 打开乐视应用市场
	 */
	public static void openLetvStore(Context context, String packageName) {
		try {
			Intent intent = new Intent();
			// This route uses an explicit component plus an action instead of a market URI, and
			// passes the package in the packageName extra.
			intent.setClassName(PKG_LETV_INDEX,
					PKG_LETV_APPMODULE_DETAILS_ACTIVITY);
			intent.setAction(PKG_LETV_APP_DETAIL_ACTIVITY);
			intent.putExtra("packageName", packageName);
			context.startActivity(intent);
		} catch (Exception e) {
			ToastUtil.showLongToast("请到应用市场搜索「"
					+ context.getString(R.string.appname) + "」并给个五星好评，非常感谢");
			e.printStackTrace();
		}
	}

	private static final String PKG_LETV_INDEX = "com.letv.app.appstore";
	private static final String PKG_LETV_APPMODULE_DETAILS_ACTIVITY = "com.letv.app.appstore.appmodule.details.DetailsActivity";
	private static final String PKG_LETV_APP_DETAIL_ACTIVITY = "com.letv.app.appstore.appdetailactivity";
}
