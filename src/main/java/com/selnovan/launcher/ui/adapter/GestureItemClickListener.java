/*
 * Acts on a gesture menu choice by comparing the chosen label with localized strings: delete
 * removes the gesture by name, logs an event and reloads the list through a callback; edit name
 * opens the gesture info view; anything else saves the gesture through the adapter.
 */
package com.selnovan.launcher.ui.adapter;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.view.widget.OnItemSelectedListener;

class GestureItemClickListener implements OnItemSelectedListener {
	final GestureLongClickListener longClickListener;

	GestureItemClickListener(GestureLongClickListener gestureLongClickListener) {
		this.longClickListener = gestureLongClickListener;
	}

	@Override
	public void onItemSelected(String item) {
		// Matching is by display text, so a menu label that matches neither string resource always
		// falls through to the save branch.
		if (item.equals(longClickListener.adapter.context.getString(R.string.delete))) {
			GestureManager.getInstance().removeGesture(longClickListener.info.getName(),
					new GestureDeleteCallback(this));
			LauncherUtils.reportEvent("gesture_delete");
		} else if (item.equals(longClickListener.adapter.context.getString(R.string.gesture_edit_name))) {
			GestureManager.getInstance().showGestureInfo(longClickListener.adapter.context,
					longClickListener.info, GestureManager.isCustomGesture);
		} else {
			longClickListener.adapter.saveGesture(longClickListener.info);
		}
	}
}
