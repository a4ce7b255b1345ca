/*
 * Calls a search result contact's number and finishes the hosting activity only when callPhone
 * returns true, so when it returns false the search screen stays open.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.bean.ContactsInfo;

class SearchContactCallListener implements View.OnClickListener {
	final SearchAppsAdapter adapter;
	final ContactsInfo info;

	SearchContactCallListener(SearchAppsAdapter searchAppsAdapter, ContactsInfo contactsInfo) {
		this.adapter = searchAppsAdapter;
		this.info = contactsInfo;
	}

	@Override
	public void onClick(View v) {
		if (AppLauncher.callPhone((Activity) adapter.context, info.number)) {
			((Activity) adapter.context).finish();
		}
	}
}
