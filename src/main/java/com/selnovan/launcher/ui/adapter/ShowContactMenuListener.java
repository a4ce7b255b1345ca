/*
 * Runs the contact menu choice by comparing it with the localized call and send message strings,
 * then always finishes the hosting activity, even for an unmatched label. Here the callPhone
 * result is ignored, unlike the plain click path, which finishes only on success.
 */
package com.selnovan.launcher.ui.adapter;

import android.app.Activity;

import com.selnovan.launcher.R;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.view.widget.OnItemSelectedListener;

class ShowContactMenuListener implements OnItemSelectedListener {
	final ShowContactLongClickListener parent;

	ShowContactMenuListener(
			ShowContactLongClickListener showContactLongClickListener) {
		this.parent = showContactLongClickListener;
	}

	@Override
	public void onItemSelected(String item) {
		if (item.equals(parent.adapter.context.getString(R.string.call))) {
			AppLauncher.callPhone((Activity) parent.adapter.context, parent.info.number);
		} else if (item.equals(parent.adapter.context.getString(R.string.send_message))) {
			AppLauncher.sendSms((Activity) parent.adapter.context, parent.info.number);
		}
		((Activity) parent.adapter.context).finish();
	}
}
