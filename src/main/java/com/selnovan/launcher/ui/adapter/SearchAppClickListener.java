/*
 * Launches the tapped search result app by package name and then finishes the hosting activity,
 * first notifying the adapter's optional listener with a null result.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.util.LauncherUtils;

class SearchAppClickListener implements View.OnClickListener {
	final SearchAppsAdapter adapter;
	final PInfo info;

	SearchAppClickListener(SearchAppsAdapter searchAppsAdapter, PInfo pInfo) {
		this.adapter = searchAppsAdapter;
		this.info = pInfo;
	}

	@Override
	public void onClick(View v) {
		// The notification runs before the launch and the finish, and it is skipped when no
		// listener is set.
		if (adapter.listener != null) {
			adapter.listener.onResult(null);
		}
		LauncherUtils.launchApp(adapter.context, info.pname);
		((Activity) adapter.context).finish();

	}
}
