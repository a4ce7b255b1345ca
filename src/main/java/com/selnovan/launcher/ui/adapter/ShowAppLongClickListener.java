/*
 * On a long press of an app row, opens a list dialog of operation labels taken from a string array
 * resource. The same array goes to the menu listener, which matches the choice by position.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.view.widget.ListDialog;

class ShowAppLongClickListener implements View.OnLongClickListener {
	final ShowAppsAdapter adapter;
	final PInfo info;

	ShowAppLongClickListener(ShowAppsAdapter showAppsAdapter, PInfo pInfo) {
		this.adapter = showAppsAdapter;
		this.info = pInfo;
	}

	@Override
	public boolean onLongClick(View v) {
		String[] opKeys = adapter.context.getResources().getStringArray(
				R.array.oparate_menu_keys);
		new ListDialog(adapter.context).setItems(opKeys)
				.setOnItemSelectedListener(new ShowAppMenuListener(this, opKeys)).create().show();
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
