/*
 * Calls the tapped contact's number and finishes the hosting activity only when callPhone returns
 * true, so when it returns false the list stays open.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.bean.ContactsInfo;

class ShowContactClickListener implements View.OnClickListener {
	final ShowAppsAdapter adapter;
	final ContactsInfo info;

	ShowContactClickListener(ShowAppsAdapter showAppsAdapter, ContactsInfo contactsInfo) {
		this.adapter = showAppsAdapter;
		this.info = contactsInfo;
	}

	@Override
	public void onClick(View v) {
		if (AppLauncher.callPhone((Activity) adapter.context, info.number)) {
			((Activity) adapter.context).finish();
		}
	}
}
