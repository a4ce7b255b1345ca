package com.selnovan.launcher.ui.adapter;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.view.widget.OnItemSelectedListener;

class GestureItemClickListener implements OnItemSelectedListener {
	final GestureLongClickListener holder;

	GestureItemClickListener(GestureLongClickListener gestureLongClickListener) {
		this.holder = gestureLongClickListener;
	}

	@Override
	public void onItemSelected(String item) {
		// Choices are matched by their localized label text, so the menu labels must stay
		// distinct.
		if (item.equals(holder.adapter.context.getString(R.string.delete))) {
			// The list is reloaded from the delete callback, not here.
			GestureManager.getInstance().removeGesture(holder.info.getName(),
					new GestureDeleteCallback(this));
			LauncherUtils.reportEvent("gesture_delete");
		} else if (item.equals(holder.adapter.context.getString(R.string.gesture_edit_name))) {
			GestureManager.getInstance().showGestureInfo(holder.adapter.context,
					holder.info, GestureManager.isCustomGesture);
		} else {
			// Any label other than delete or edit name falls through to saving the gesture.
			holder.adapter.saveGesture(holder.info);
		}
	}
}
