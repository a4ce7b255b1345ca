/*
 * On a long press of a contact row, opens a two-item dialog with the call and send message labels;
 * the menu listener compares the chosen item against these same string resources.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.view.widget.ListDialog;

class ShowContactLongClickListener implements View.OnLongClickListener {
	final ShowAppsAdapter adapter;
	final ContactsInfo info;

	ShowContactLongClickListener(ShowAppsAdapter showAppsAdapter, ContactsInfo contactsInfo) {
		this.adapter = showAppsAdapter;
		this.info = contactsInfo;
	}

	@Override
	public boolean onLongClick(View v) {
		new ListDialog(adapter.context)
				.setItems(adapter.context.getString(R.string.call),
						adapter.context.getString(R.string.send_message))
				.setOnItemSelectedListener(new ShowContactMenuListener(this)).create()
				.show();
		// Returning true consumes the long press, so no click fires as well.
		return true;
	}
}
