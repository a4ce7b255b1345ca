/*
 * Acts on an app menu choice by matching it against the first three label entries: launch,
 * uninstall, or open app settings, each by package name. The hosting activity finishes after every
 * choice, even one that matches nothing.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;

import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.view.widget.OnItemSelectedListener;

class ShowAppMenuListener implements OnItemSelectedListener {
	final ShowAppLongClickListener parent;
	final String[] items;

	ShowAppMenuListener(
			ShowAppLongClickListener showAppLongClickListener, String[] strArr) {
		this.parent = showAppLongClickListener;
		this.items = strArr;
	}

	@Override
	public void onItemSelected(String item) {
		// The label array needs at least three entries; with fewer, a choice that misses the
		// earlier ones throws an index error.
		if (item.equals(items[0])) {
			LauncherUtils.launchApp(parent.adapter.context, parent.info.pname);
		} else if (item.equals(items[1])) {
			LauncherUtils.uninstallApp(parent.adapter.context, parent.info.pname);
		} else if (item.equals(items[2])) {
			LauncherUtils.openAppSettings(parent.adapter.context, parent.info.pname);
		}
		((Activity) parent.adapter.context).finish();
	}
}
