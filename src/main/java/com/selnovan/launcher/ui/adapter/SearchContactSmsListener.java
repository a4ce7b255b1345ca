/*
 * Opens messaging for a search result contact's number and then always finishes the hosting
 * activity, unlike the call listener, which finishes only when the call reports success.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.bean.ContactsInfo;

class SearchContactSmsListener implements View.OnClickListener {
	final SearchAppsAdapter adapter;
	final ContactsInfo info;

	SearchContactSmsListener(SearchAppsAdapter searchAppsAdapter, ContactsInfo contactsInfo) {
		this.adapter = searchAppsAdapter;
		this.info = contactsInfo;
	}

	@Override
	public void onClick(View v) {
		AppLauncher.sendSms((Activity) adapter.context, info.number);
		((Activity) adapter.context).finish();
	}
}
