/*
 * Launches the tapped app by its package name and then finishes the hosting activity; the
 * adapter's context must be an Activity for the cast to succeed.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.util.LauncherUtils;

class ShowAppClickListener implements View.OnClickListener {
	final ShowAppsAdapter adapter;
	final PInfo info;

	ShowAppClickListener(ShowAppsAdapter showAppsAdapter, PInfo pInfo) {
		this.adapter = showAppsAdapter;
		this.info = pInfo;
	}

	@Override
	public void onClick(View v) {
		LauncherUtils.launchApp(adapter.context, info.pname);
		((Activity) adapter.context).finish();
	}
}
