/*
 * Starts uninstalling the tapped app by its package name; a click on an app flagged as a system
 * app is ignored with no feedback.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.util.LauncherUtils;

class UninstallAppClickListener implements View.OnClickListener {
	final UninstallAppsAdapter adapter;
	final PInfo info;

	UninstallAppClickListener(UninstallAppsAdapter uninstallAppsAdapter, PInfo pInfo) {
		this.adapter = uninstallAppsAdapter;
		this.info = pInfo;
	}

	@Override
	public void onClick(View v) {
		if (info.isSystemApp) {
			return;
		}
		LauncherUtils.uninstallApp(adapter.context, info.pname);
	}
}
