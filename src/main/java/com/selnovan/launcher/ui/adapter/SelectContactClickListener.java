/*
 * Toggles a contact's selection in the picker while custom gestures are enabled: it flags the
 * picker activity as changed and shows or hides the selected mark at once, with no animation.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.ui.activity.SelectAppActivity;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.ToastUtil;

class SelectContactClickListener implements View.OnClickListener {
	final SelectAppsAdapter adapter;
	final ContactsInfo info;
	final SelectAppsAdapter.ContactsHolder holder;

	SelectContactClickListener(SelectAppsAdapter selectAppsAdapter,
			ContactsInfo contactsInfo, SelectAppsAdapter.ContactsHolder contactsHolder) {
		this.adapter = selectAppsAdapter;
		this.info = contactsInfo;
		this.holder = contactsHolder;
	}

	@Override
	public void onClick(View v) {
		// The flag is checked on every click, so while custom gestures are off, a click only shows
		// the toast and never changes the selection state.
		if (!GestureManager.isCustomGesture) {
			ToastUtil.showToast(R.string.unsupport_custom_gesture);
		} else {
			((SelectAppActivity) adapter.context).changed = true;
			info.isSelected = !info.isSelected;
			if (info.isSelected) {
				holder.iv_selected.setVisibility(View.VISIBLE);
			} else {
				holder.iv_selected.setVisibility(View.INVISIBLE);
			}
		}
	}
}
