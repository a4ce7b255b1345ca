/*
 * Handles a tap on a gesture row: an entry that already has a bitmap is saved through the adapter,
 * while an entry without one opens the add-gesture dialog.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.util.GestureManager;

class GestureClickListener implements View.OnClickListener {

	final GestureInfo info;
	final GestureListAdapter adapter;

	GestureClickListener(GestureListAdapter a, GestureInfo i) {
		adapter = a;
		info = i;
	}

	@Override
	public void onClick(View v) {
		if(info.getBitmap() != null){
			adapter.saveGesture(info);
		} else {
			GestureManager.getInstance().showAddGestureDialog(adapter.context, new GestureLoadCallback(this));
		}

	}




}
