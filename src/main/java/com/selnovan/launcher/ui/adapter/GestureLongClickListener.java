/*
 * Handles a long press on a gesture row by showing a ListDialog of actions for that gesture. Item
 * choices go to GestureItemClickListener and dismissal goes to GestureDismissListener; both
 * receive this listener and reach the gesture, holder and adapter through it.
 */
package com.selnovan.launcher.ui.adapter;

import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.view.widget.ListDialog;

class GestureLongClickListener implements View.OnLongClickListener {

	final GestureInfo info;
	final GestureListAdapter.Holder holder;
	final GestureListAdapter adapter;

	GestureLongClickListener(GestureListAdapter a, GestureInfo i, GestureListAdapter.Holder h) {
		adapter = a;
		info = i;
		holder = h;
	}

	@Override
	public boolean onLongClick(View v) {
		// Entries without a bitmap consume the press and show no menu.
		if (info.getBitmap() == null) {
			return true;
		}
		holder.fl_root.setBackgroundResource(R.drawable.item_bg);
		String[] params = null;
		// Custom-gesture mode adds a third option, giving three entries instead of two.
		if(GestureManager.isCustomGesture){
			params = new String[]{adapter.context.getString(R.string.rename), adapter.context.getString(R.string.delete_custom_gesture), adapter.context.getString(R.string.gesture_custom_option)};
		} else {
			params = new String[]{adapter.context.getString(R.string.rename), adapter.context.getString(R.string.delete_gesture)};
		}
		new ListDialog(adapter.context).setItems(params).setOnItemSelectedListener(new GestureItemClickListener(this))
				.setOnDismissListener(new GestureDismissListener(this)).create().show();
		return true;
	}
}
